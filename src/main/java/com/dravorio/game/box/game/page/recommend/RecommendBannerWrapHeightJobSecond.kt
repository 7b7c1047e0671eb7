package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import com.dravorio.game.box.game.databinding.ActivityRecommendBinding

/**
 * 功能與 RecommendBannerWrapHeightJob 相同：把 bannerContainer 的高度設為 WRAP_CONTENT。
 */
internal class RecommendBannerWrapHeightJobSecond(
    val params: ViewGroup.LayoutParams,
    val activity: RecommendActivity
) {
    /**
     * The shared params object is changed, then reassigned so bannerContainer lays out again.
     */
    suspend operator fun invoke() {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val rBinding = activity.binding as ActivityRecommendBinding
        rBinding.bannerContainer.layoutParams = params
    }
}
