package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import com.google.common.util.concurrent.d
import com.dravorio.game.box.game.databinding.ActivityRecommendBinding

/**
 * 功能與 RecommendBannerFixedHeightJob 相同：把 bannerContainer 的高度設為 d.I(activity, 200f) 換算出的固定值。
 */
internal class RecommendBannerFixedHeightJobSecond(
    val params: ViewGroup.LayoutParams,
    val activity: RecommendActivity
) {
    /**
     * The caller's params object is changed in place, then reassigned so bannerContainer lays out
     * again.
     */
    suspend operator fun invoke() {
        params.height = d.I(activity, 200f)
        val rBinding = activity.binding as ActivityRecommendBinding
        rBinding.bannerContainer.layoutParams = params
    }
}
