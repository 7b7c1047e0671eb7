/*
 * Handles clicks on the interstitial popup's close controls. The type only selects which log line
 * is written, and both branches dismiss the popup.
 */
package com.dravorio.game.box.game.dialog

import android.view.View
import com.blankj.utilcode.util.LogUtils

class CustomInterAdClickListener(
    private val popup: CustomInterAdPopup, val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type other than CLOSE_INDEX, such as the card's CLOSE_INDEX + 1, takes the else
        // branch.
        when (type) {
            CustomInterAdPopup.CLOSE_INDEX ->{
                LogUtils.e("=========showGameJsInterAd.customInterAdClosedTvClick:")
                popup.dismiss()
            }
            else ->{
                LogUtils.e("=========showGameJsInterAd.customInterAdClosedCvClick:")
                popup.dismiss()
            }
        }
    }
}
