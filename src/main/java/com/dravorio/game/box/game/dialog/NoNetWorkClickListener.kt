/*
 * Handles taps on the no-network popup. One listener is built per button, and its type picks the
 * action: start a reload on a background thread, or finish the game activity and close its popups.
 */
package com.dravorio.game.box.game.dialog

import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dravorio.game.box.game.page.game.GameActivity
import com.dravorio.game.box.game.page.game.NetworkReloadCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NoNetWorkClickListener(
    val popup: NoNetWorkPopup, val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(popup) {
            when (type) {
                NoNetWorkPopup.RELOAD_INDEX -> {
                    LogUtils.e("===========noNetWorkPopup.onReloadClick")
                    GlobalScope.launch(Dispatchers.IO) {
                        // The cast throws if the popup's listener activity is not a GameActivity;
                        // the reload runs on the IO dispatcher, off the main thread.
                        NetworkReloadCoroutine(listener.activity as GameActivity).upd()
                    }
                }
                else -> {
                    // Every type other than RELOAD_INDEX closes: the activity is finished first,
                    // then both its popup and this one are dismissed.
                    LogUtils.e("===========noNetWorkPopup.onClosedClick")
                    val activity = listener.activity as GameActivity
                    ActivityUtils.finishActivity(activity)
                    activity.popupView?.dismiss()
                    dismiss()
                }
            }
        }
    }
}
