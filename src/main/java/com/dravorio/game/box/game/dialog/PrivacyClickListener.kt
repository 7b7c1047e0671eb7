/*
 * Routes taps on the privacy popup's buttons, choosing the action from the type each listener is
 * built with. Closing and accepting both report an event, store the privacy flag in shared
 * preferences and dismiss the popup. The two link buttons report an event and open
 * PrivacyActivity, leaving the popup on screen.
 */
package com.dravorio.game.box.game.dialog

import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.dravorio.game.box.game.utils.EventReporter
import com.dravorio.game.box.game.page.privacy.PrivacyActivity

class PrivacyClickListener(
    val popup: PrivacyPopup,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        popup.run {
            when (type) {
                PrivacyPopup.DEFAULT_INDEX -> {
                    EventReporter.report("dialog_privacy_closed")
                    // Closing counts the same as accepting: both store isPrivacy as true.
                    SPUtils.getInstance().put("isPrivacy", true)
                    dismiss()
                }
                PrivacyPopup.POPUP_PRIVACY_ACCEPT_INDEX -> {
                    EventReporter.report("dialog_privacy_accept")
                    SPUtils.getInstance().put("isPrivacy", true)
                    dismiss()
                }
                PrivacyPopup.POPUP_PRIVACY_BTN_INDEX -> {
                    EventReporter.report("dialog_privacy_privacy")
                    val intent = Intent(context, PrivacyActivity::class.java)
                    // The extra selects the page: 0 for the privacy button, 1 for every other type
                    // that reaches the else branch.
                    intent.putExtra("isPrivacy", 0)
                    ActivityUtils.startActivity(intent)
                }
                else -> {
                    EventReporter.report("dialog_privacy_terms")
                    val intent = Intent(context, PrivacyActivity::class.java)
                    intent.putExtra("isPrivacy", 1)
                    ActivityUtils.startActivity(intent)
                }
            }
        }
    }
}
