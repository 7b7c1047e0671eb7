package com.dravorio.game.box.game.page.home

import android.view.ViewGroup
import com.dravorio.game.box.game.databinding.ActivityHomeBinding

suspend fun homeBannerHeightReset(layoutParams: ViewGroup.LayoutParams, activity: HomeActivity) {
    // Assigning the params back to the view makes it request a new layout, so the height change
    // takes effect.
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    (activity.binding as ActivityHomeBinding).bannerContainer.layoutParams = layoutParams
}
