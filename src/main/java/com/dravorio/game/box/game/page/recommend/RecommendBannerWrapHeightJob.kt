/*
 * A suspend job that lets recommendAdNativeTopContainer size itself to its content by setting its
 * height to WRAP_CONTENT.
 */
package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * 把 recommendAdNativeTopContainer 的高度設為 WRAP_CONTENT。
 */
internal class RecommendBannerWrapHeightJob(
    val params: ViewGroup.LayoutParams,
    val activity: RecommendActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the mutated params back makes the container measure again with the new height.
        activity.binding.recommendAdNativeTopContainer.layoutParams = params
    }
}
