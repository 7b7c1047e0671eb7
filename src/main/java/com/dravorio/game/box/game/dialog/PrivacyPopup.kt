/*
 * Centered popup for the privacy notice with four click targets: a close icon, an accept card and
 * two text links. Each target gets a PrivacyClickListener built with this popup and its own index,
 * so one listener class can tell the controls apart.
 */
package com.dravorio.game.box.game.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.lxj.xpopup.core.CenterPopupView
import com.dravorio.game.box.game.R

class PrivacyPopup(context: Context) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy
    }

    override fun onCreate() {
        super.onCreate()
        val popupPrivacyClosedView = findViewById<AppCompatImageView>(R.id.popupPrivacyClosed)
        val popupPrivacyAcceptBtnView = findViewById<CardView>(R.id.popupPrivacyAcceptBtn)
        val popupPrivacyBtnView = findViewById<TextView>(R.id.popupPrivacyBtn)
        val popupPrivacyTermsBtnView = findViewById<TextView>(R.id.popupPrivacyTermsBtn)
        // The close icon uses DEFAULT_INDEX, which is 0, rather than a constant of its own.
        popupPrivacyClosedView.setOnClickListener(
            PrivacyClickListener(
                this,
                DEFAULT_INDEX
            )
        )
        popupPrivacyAcceptBtnView.setOnClickListener(
            PrivacyClickListener(
                this,
                POPUP_PRIVACY_ACCEPT_INDEX
            )
        )
        popupPrivacyBtnView.setOnClickListener(
            PrivacyClickListener(
                this,
                POPUP_PRIVACY_BTN_INDEX
            )
        )
        popupPrivacyTermsBtnView.setOnClickListener(
            PrivacyClickListener(
                this,
                POPUP_PRIVACY_TERMS_BTN_INDEX
            )
        )
    }
    companion object {
        /**
         * The indices are offsets from 0: close is 0, accept is 1, the privacy text is 2 and the
         * terms text is 3. Keep them distinct, or two controls would pass the same index.
         */
        const val DEFAULT_INDEX = 0
        const val POPUP_PRIVACY_ACCEPT_INDEX = DEFAULT_INDEX + 1
        const val POPUP_PRIVACY_BTN_INDEX = DEFAULT_INDEX + 2
        const val POPUP_PRIVACY_TERMS_BTN_INDEX = DEFAULT_INDEX + 3
    }
}
