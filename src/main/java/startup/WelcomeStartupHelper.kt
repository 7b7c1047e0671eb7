/*
 * Static entry points that the welcome flow calls at fixed moments. After the config step it
 * starts loading the interstitial and app-open ads, so both need the ad unit ids that the config
 * stores. It also reports a missed app-open ad and saves the currency to the default SPUtils file.
 */
package startup

import com.blankj.utilcode.util.SPUtils
import com.dravorio.game.box.game.App
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.utils.EventReporter
import session.AdSessionState

/**
 * The welcome flow's steps after the config request and the first paid event.
 */
object WelcomeStartupHelper {

    /** The config step ended: with the ad unit ids now known, the interstitial and app-open ads are fetched. */
    @JvmStatic
    fun onConfigFinished() {
        // Without an App instance nothing is loaded.
        val context = App.instance ?: return
        AdsManager.interstitialManager.loadInterstitial(context)
        AdsManager.appOpenManager.loadAppOpen(context)
    }

    /** The count-down ended without the welcome screen showing its app-open ad. */
    @JvmStatic
    fun onOpenNotShown() {
        EventReporter.report("welcome_open_not_show")
    }

    /** The first paid event told the currency; it is kept for the next sessions. */
    @JvmStatic
    fun onCurrencyAvailable() {
        SPUtils.getInstance().put("currency", AdSessionState.currency)
    }
}
