package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import com.dravorio.game.box.game.databinding.ActivityRecommendBinding

/**
 * 把 bannerContainer 的高度設為 WRAP_CONTENT。
 */
internal class RecommendBannerWrapHeightJob(
    val params: ViewGroup.LayoutParams,
    val activity: RecommendActivity
) {
    /**
     * The passed params are mutated, then reassigned so the container lays out again.
     */
    suspend operator fun invoke() {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val rBinding = activity.binding as ActivityRecommendBinding
        rBinding.bannerContainer.layoutParams = params
    }
}
