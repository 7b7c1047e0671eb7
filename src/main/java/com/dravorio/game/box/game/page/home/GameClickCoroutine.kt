/*
 * This is the second step of a recommend-card tap. It checks network availability on the caller's
 * dispatcher, then switches to the main thread to open the game or show a toast.
 */
package com.dravorio.game.box.game.page.home

import com.blankj.utilcode.util.NetworkUtils
import com.drake.brv.BindingAdapter.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun gameClickCoroutine(activity: HomeActivity, holder: BindingViewHolder) {
    // GameClickHandler calls this on Dispatchers.IO, so the availability check does not run on the
    // main thread.
    if (NetworkUtils.isAvailable()) {
        withContext(Dispatchers.Main) { gameClickContinuation(activity, holder) }
    } else {
        withContext(Dispatchers.Main) { noNetworkToast() }
    }
}
