/*
 * A suspend block that sets the home native ad container back to wrap-content height. It reassigns
 * the layout params so the new height is applied.
 */
package com.dravorio.game.box.game.page.home

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

class HomeBannerHeightReset(private val layoutParams: ViewGroup.LayoutParams, private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    activity.binding.homeAdNativeContainer.layoutParams = layoutParams
    }
}
