package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import com.dravorio.game.box.game.utils.EventReporter

/**
 * 功能與 RecommendBannerFixedHeightJob 相同：把 recommendAdNativeTopContainer 的高度設為 EventReporter.dpToPx(activity, 200f) 換算出的固定值。
 */
internal class RecommendBannerFixedHeightJobSecond(
    val params: ViewGroup.LayoutParams,
    val activity: RecommendActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The caller's params object is changed in place, then reassigned so recommendAdNativeTopContainer lays out
     * again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        params.height = EventReporter.dpToPx(activity, 200f)
        activity.binding.recommendAdNativeTopContainer.layoutParams = params
    }
}
