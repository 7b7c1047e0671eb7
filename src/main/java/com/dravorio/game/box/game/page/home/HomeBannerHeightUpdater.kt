/*
 * Gives homeAdNativeContainer the height EventReporter.dpToPx returns for 200f. It touches a view,
 * so it must run on the main thread.
 */
package com.dravorio.game.box.game.page.home

import android.view.ViewGroup
import com.dravorio.game.box.game.utils.EventReporter
import kotlinx.coroutines.CoroutineScope

/**
 * 设置广告条高度为200dp
 */
class HomeBannerHeightUpdater(private val layoutParams: ViewGroup.LayoutParams, private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        layoutParams.height = EventReporter.dpToPx(activity, 200f)
        // Reassigning the params through the setter triggers a relayout; changing the height field
        // alone would not.
        activity.binding.homeAdNativeContainer.layoutParams = layoutParams
    }
}
