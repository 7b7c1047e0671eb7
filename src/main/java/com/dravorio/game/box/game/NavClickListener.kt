/*
 * Opens PrivacyActivity when a drawer entry is tapped, with an isPrivacy extra chosen by the index
 * the listener was built with: INITIAL_INDEX gives 0, and any other index gives 1. NavActivity
 * builds one listener for privacy and one for terms.
 */
package com.dravorio.game.box.game

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dravorio.game.box.game.page.privacy.PrivacyActivity

class NavClickListener(private val activity: NavActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            NavActivity.INITIAL_INDEX -> {
                val intent = Intent(activity, PrivacyActivity::class.java)
                intent.putExtra("isPrivacy", 0)
                ActivityUtils.startActivity(intent)
            }

            else -> {
                val intent = Intent(activity, PrivacyActivity::class.java)
                intent.putExtra("isPrivacy", 1)
                ActivityUtils.startActivity(intent)
            }
        }
    }
}
