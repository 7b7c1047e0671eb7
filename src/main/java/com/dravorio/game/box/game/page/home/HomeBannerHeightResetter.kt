/*
 * Sets the home native-ad container height to EventReporter.dpToPx(activity, 200f). It changes a
 * view, so it must run on the main thread.
 */
package com.dravorio.game.box.game.page.home

import android.view.ViewGroup
import com.dravorio.game.box.game.utils.EventReporter
import kotlinx.coroutines.CoroutineScope

/**
 * 设置广告条高度为200dp
 */
class HomeBannerHeightResetter(private val layoutParams: ViewGroup.LayoutParams, private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        layoutParams.height = EventReporter.dpToPx(activity, 200f)
        // Assigning layoutParams back, not only mutating height, makes the view request a new
        // layout.
        activity.binding.homeAdNativeContainer.layoutParams = layoutParams
    }
}
