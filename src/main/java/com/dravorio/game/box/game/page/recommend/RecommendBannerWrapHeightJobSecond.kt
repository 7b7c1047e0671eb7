package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * 功能與 RecommendBannerWrapHeightJob 相同：把 recommendAdNativeTopContainer 的高度設為 WRAP_CONTENT。
 */
internal class RecommendBannerWrapHeightJobSecond(
    val params: ViewGroup.LayoutParams,
    val activity: RecommendActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The shared params object is changed, then reassigned so recommendAdNativeTopContainer lays out again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        activity.binding.recommendAdNativeTopContainer.layoutParams = params
    }
}
