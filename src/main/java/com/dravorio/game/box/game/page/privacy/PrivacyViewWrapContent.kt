/*
 * Resets toolbarReturnRel to WRAP_CONTENT height. It must run on the main thread after onCreate.
 */
package com.dravorio.game.box.game.page.privacy

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * 设置广告高度
 */
class PrivacyViewWrapContent(private val layoutParams: ViewGroup.LayoutParams, private val activity: PrivacyActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Passing the params back through the setter makes the view request a new layout.
        activity.binding.toolbarReturnRel.layoutParams = layoutParams
    }
}
