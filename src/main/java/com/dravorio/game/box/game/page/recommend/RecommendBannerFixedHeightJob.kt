/*
 * A suspend job that fixes the height of recommendAdNativeTopContainer at 200dp, converted to
 * pixels by EventReporter.dpToPx.
 */
package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import com.dravorio.game.box.game.utils.EventReporter

/**
 * 把 recommendAdNativeTopContainer 的高度設為 EventReporter.dpToPx(activity, 200f) 換算出的固定值。
 */
internal class RecommendBannerFixedHeightJob(
    val params: ViewGroup.LayoutParams,
    val activity: RecommendActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        params.height = EventReporter.dpToPx(activity, 200f)
        // Reassigning layoutParams, not only mutating params, makes the container apply the new
        // height.
        activity.binding.recommendAdNativeTopContainer.layoutParams = params
    }
}
