/*
 * Bridges consent, native-ad and welcome-startup callbacks, casting owner to whatever each
 * callback needs. gatherConsent and run expect a WelcomeActivity, the consent callbacks expect a
 * ListenerDispatcher, and onNativeAdLoaded expects a NativeAdManager. A consent update, whether it
 * succeeds or fails, calls gatherConsent on the owning dispatcher. That call starts ad
 * initialization on an IO coroutine and refreshes the options menu when privacy options are
 * required. run fetches config with a persistent device id and then starts the activity's timer.
 */
package app.callback

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.dravorio.game.box.game.ads.google.NativeAdManager
import com.dravorio.game.box.game.page.welcome.ConfigRequestHandler
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import com.dravorio.game.box.game.page.welcome.initMobileAds

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * If owner does not have the type a callback casts it to, that callback throws ClassCastException.
 */
class ListenerDispatcher(val owner: Any, val type: Int) :
    NativeAd.OnNativeAdLoadedListener, Runnable,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    fun gatherConsent() {
        val activity=owner as WelcomeActivity
        LogUtils.e("==========gatherConsent:" +activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()+"\n "+(activity.googleMobileAdsConsentManager.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED))

        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            // Each branch launches initMobileAds on a new IO scope without waiting, so
            // gatherConsent returns before initialization finishes.
            CoroutineScope(Dispatchers.IO).launch {
                activity.initMobileAds()
            }
        }else{
            CoroutineScope(Dispatchers.IO).launch {
                activity.initMobileAds()
            }
        }
        // When privacy options are required, the activity is asked to rebuild its options menu.
        if (activity.googleMobileAdsConsentManager.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.invalidateOptionsMenu()
        }

    }

    /**
     * A failure is handled exactly like a success, and formError is never read.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {

        (owner as ListenerDispatcher).gatherConsent()
    }

    /**
     * The consent update succeeded: as on failure, owner is the ListenerDispatcher that gathers
     * consent.
     */
    override fun onConsentInfoUpdateSuccess() {
        (owner as ListenerDispatcher).gatherConsent()
    }

    /**
     * Run on the main thread once ads are initialized; owner must be a WelcomeActivity. The device
     * id is made once and kept under "deviceId", the config is requested with it, and the
     * count-down starts.
     */
    override fun run() {
        val activity = owner as WelcomeActivity
        // The first run generates a random UUID and stores it. Later runs read the stored id, so
        // it stays the same across launches.
        val deviceId = SPUtils.getInstance().getString("deviceId", null) ?: UUID.randomUUID().toString()
            .also { SPUtils.getInstance().put("deviceId", it) }
        ConfigRequestHandler(activity).invoke(deviceId)
        activity.timer.start()
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val manager = owner as NativeAdManager
        // Paid events from this native ad go to type 17, which only fills the session currency if
        // it is still empty.
        ad.setOnPaidEventListener(AdEventHandler(17))
        // The new ad replaces any ad the manager held before.
        manager.nativeAd = ad
    }
}
