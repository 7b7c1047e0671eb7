/*
 * Opens the tapped recommend item through AdSessionState, looked up by the holder's current
 * position.
 */
package com.dravorio.game.box.game.page.home

import com.drake.brv.BindingAdapter.BindingViewHolder
import session.AdSessionState

suspend fun gameClickContinuation(activity: HomeActivity, holder: BindingViewHolder) {
    AdSessionState.openGame(activity.recommendList[holder.position], activity)
}
