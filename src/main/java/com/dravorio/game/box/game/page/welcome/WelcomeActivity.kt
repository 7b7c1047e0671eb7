/*
 * The welcome screen starts the SolarEngine SDK and makes sure one shared ConsentManager exists.
 * It then requests a consent info update, and both the success and the failure callback go through
 * the same dispatcher. ConfigRequestListener writes configReady and configRequestTime on this
 * screen while the config request runs. On destroy, the screen clears the spare ads manager's
 * callback and listener.
 */
package com.dravorio.game.box.game.page.welcome

import app.callback.AdEventHandler
import app.callback.ListenerDispatcher
import com.google.android.ump.ConsentRequestParameters
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.base.BaseActivity
import com.dravorio.game.box.game.databinding.ActivityWelcomeBinding
import com.dravorio.game.box.game.dialog.WelcomeCountDownTimer
import com.reyun.solar.engine.SolarEngineConfig
import com.reyun.solar.engine.SolarEngineManager
import consent.ConsentManager
import java.util.Date

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) {

    companion object {
        const val ZERO_VALUE = 0
    }

    lateinit var googleMobileAdsConsentManager: ConsentManager

    @JvmField
    val timer: WelcomeCountDownTimer = WelcomeCountDownTimer(this)

    /** Set when the welcome screen has shown the app-open ad; the count-down reads it. */
    @JvmField
    var isOpenShow = false

    /**
     * Set to true by ConfigRequestListener on a failure, or on a 200 reply that carries data.
     */
    var configReady = false
    /**
     * Null until ConfigRequestListener.onHttpStart stores the request's start time.
     */
    var configRequestTime: Date? = null

    override fun initView() {
        val solarEngineConfig = SolarEngineConfig.Builder().logEnabled().isDebugModel(false).build()
        SolarEngineManager.getInstance().initialize(this, "YOUR_SOLAR_ENGINE_APP_KEY", solarEngineConfig, AdEventHandler(22))

        // Shared consent manager, created once under the companion lock
        val manager = ConsentManager.instance ?: synchronized(ConsentManager) {
            // The instance is checked a second time inside the lock, so two threads that both saw
            // null do not each create a manager.
            ConsentManager.instance ?: ConsentManager(applicationContext).also { ConsentManager.instance = it }
        }
        googleMobileAdsConsentManager = manager
        val onConsentGathered = ListenerDispatcher(this, 9)
        val params = ConsentRequestParameters.Builder().build()
        // The success and failure listeners wrap the same dispatcher, so the flow goes on whether
        // or not the consent update succeeds.
        manager.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ListenerDispatcher(onConsentGathered, 12),
            ListenerDispatcher(onConsentGathered, 12)
        )
    }

    override fun onDestroy() {
        val spareManager = AdsManager.spareManager
        // Cleared before super.onDestroy so the shared spare manager no longer points at callbacks
        // tied to this screen.
        spareManager.callback = null
        spareManager.listener = null
        super.onDestroy()
    }
}
