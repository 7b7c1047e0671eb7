/*
 * Routes ad SDK callbacks into shared ad state, with the constructor's type choosing what a paid
 * event updates. When SDK initialization succeeds, it reports either a first-ever or a repeat
 * welcome-page event, decided by a stored flag. An earned reward is passed on to the rewarded
 * manager's listener. A paid event either fills the session currency or stores revenue converted
 * from micros on the interstitial or rewarded manager.
 */
package app.callback

import android.content.Context
import android.os.Build

import startup.WelcomeStartupHelper
import session.AdSessionState

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.utils.EventReporter
import com.reyun.solar.engine.OnInitializationCallback

/**
 * type is read only by onPaidEvent. The other two callbacks behave the same for every instance.
 */
class AdEventHandler(val type:Int) :
    OnUserEarnedRewardListener,
    OnPaidEventListener, OnInitializationCallback {

    override fun onInitializationCompleted(status: Int) {
        if (status == 0) {
            LogUtils.e("================初始化成功")
            // Only the key's presence marks a repeat launch, not its stored value. The flag is
            // written before reporting, so every later success takes the welcome_page branch.
            if (!SPUtils.getInstance().contains("isFirstWelcome")) {
                SPUtils.getInstance().put("isFirstWelcome", true);
                EventReporter.report("welcome_page_first")
            } else {
                EventReporter.report("welcome_page")
            }
        } else {
            LogUtils.e("================初始化失败")
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // With no listener set, the safe call drops the reward silently.
        AdsManager.rewardedManager.rewardListener?.onRewarded()
    }
    override fun onPaidEvent(value: AdValue) {
        when(type) {
            14 -> {
                // The currency is filled only while it is still empty. The first paid event of
                // types 14, 15, 17, 18 or 19 sets it and calls onCurrencyAvailable, and later
                // events leave it unchanged.
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            15 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            16 -> {
                // The value is converted from micros to whole units as a string, so 1500000
                // becomes "1.5". Each paid event overwrites the previous revenue.
                AdsManager.interstitialManager.revenue=(value.valueMicros / 1000000.0).toString()
            }

            17 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            18 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            19 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }
            else -> {
                // Any type outside 14 to 19 lands here and overwrites the rewarded manager's
                // revenue, using the same conversion from micros.
                val rewardedManager = AdsManager.rewardedManager
                rewardedManager.revenue=(value.valueMicros / 1000000.0).toString()
                LogUtils.e("=======valueMicros444:"+rewardedManager.revenue+" "+value.valueMicros)
            }
        }
    }

}
