/*
 * Full-screen popup shown when the network is missing, with a reload card and a close icon. Each
 * control gets its touch area expanded by 20 and a pressed-scale effect. It also gets a
 * NoNetWorkClickListener carrying this popup and an index that tells which control was tapped.
 */
package com.dravorio.game.box.game.dialog

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.dravorio.game.box.game.R
import listeners.NetworkRetryListener

class NoNetWorkPopup(val mContext: Activity, val listener: NetworkRetryListener) : FullScreenPopupView(mContext) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_nonetwork
    }

    override fun onCreate() {
        super.onCreate()
        val reloadView = findViewById<CardView>(R.id.noNetWorkReloadClick)
        val closedView = findViewById<AppCompatImageView>(R.id.noNetWorkClosedClick)
        ClickUtils.expandClickArea(reloadView, 20)
        ClickUtils.expandClickArea(closedView, 20)
        ClickUtils.applyPressedViewScale(reloadView)
        ClickUtils.applyPressedViewScale(closedView)
        reloadView.setOnClickListener(NoNetWorkClickListener(this, RELOAD_INDEX))
        closedView.setOnClickListener(NoNetWorkClickListener(this, CLOSED_INDEX))
    }
    companion object {
        /**
         * The indices start at 0, so RELOAD_INDEX is 0 and CLOSED_INDEX is 1.
         */
        const val DEFAULT_INDEX = 0;
        const val RELOAD_INDEX = DEFAULT_INDEX
        const val CLOSED_INDEX = RELOAD_INDEX + 1
    }
}
