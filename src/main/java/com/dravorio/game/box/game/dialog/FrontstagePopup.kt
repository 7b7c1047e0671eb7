/*
 * Works through the shared AdsManager.appOpenObj: onCreate starts the welcome countdown, installs
 * a closed listener, then either shows a cached ad or installs a loaded listener and starts a
 * load. Because those listeners live on a shared object, onDismiss clears both.
 */
package com.dravorio.game.box.game.dialog

import android.app.Activity
import android.os.CountDownTimer
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.utils.EventReporter
import session.AdSessionState

/**
 * Shows the cached app-open ad, or loads one. A shown ad closed with showAd true, or any load
 * result, leads to an interstitial and dismissal; an ad that fails to show only dismisses.
 */
class FrontstagePopup(val mContext: Activity) : FullScreenPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_frontstage
    }

    override fun onCreate() {
        super.onCreate()
        // The timer starts before any ad work. Each ad path that hands off cancels it, and
        // onDismiss cancels it again.
        countDownTimer.start()
        AdsManager.appOpenObj.run {
            closedListener = { showAd ->
                LogUtils.e("==========open_page_ad.closedListener:",showAd)
                if(showAd){
                    EventReporter.report("open_page_you_got_reward_back")
                    countDownTimer.cancel()
                    AdsManager.showInterstitial(AdSessionState.placeName,AdSessionState.placeClassName)
                    dismiss()
                }else{
                    EventReporter.report("open_page_you_not_got_reward_back")
                    dismiss()
                }
            }
            if(AdsManager.appOpenAd!=null) {
                countDownTimer.cancel()
                AdsManager.showAppOpen(mContext, "frontstage")
            }else{
                // On this path the interstitial's class name gets the suffix
                // "_FrontstagePopup_to_open_page", which tells it apart from the interstitial
                // shown after a closed ad.
                loadedListener = {
                    LogUtils.e("open_page_ad is load failed@@@:",it)
                    countDownTimer.cancel()
                    AdsManager.showInterstitial(
                        AdSessionState.placeName,
                        AdSessionState.placeClassName + "_FrontstagePopup_to_open_page"
                    )
                    dismiss()
                }
                loadAd(this@FrontstagePopup.context)
            }
        }
    }

    /**
     * Although it is declared after onCreate in the source, it is initialised at construction, so
     * it exists before onCreate starts it.
     */
    var countDownTimer: CountDownTimer = WelcomeCountDownTimer(this)
    @JvmField
    var showAd = false

    override fun onDismiss() {
        EventReporter.report("open_page_back")
        // Clearing both listeners stops a later load or close event from calling dismiss or
        // showInterstitial on this dismissed popup.
        AdsManager.appOpenObj.loadedListener =null
        AdsManager.appOpenObj.closedListener =null
        countDownTimer.cancel()
        super.onDismiss()
    }
}
