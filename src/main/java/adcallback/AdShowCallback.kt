/*
 * Ends one show on a RecommendActivity. Every path that ends the show hides the loading popup
 * before callback hears the outcome.
 */
package adcallback

import adlisteners.AdCallback
import com.dravorio.game.box.game.base.BaseActivity
import com.dravorio.game.box.game.page.recommend.RecommendActivity
import session.AdSessionState

/**
 * Ends one BaseActivity.showAd: the shown ad is counted and the loading popup hidden; when the ad
 * closes the callback gets true, when it cannot be shown false.
 */
class AdShowCallback(
    private val activity: RecommendActivity,
    private val callback: (Boolean) -> Unit,
    val subKind: Int
) : AdCallback {

    override fun onShowed() {
        AdSessionState.showCount++
        BaseActivity.dismissLoadingAd(activity)
    }

    /**
     * Relay also sends onClosed on close, but only this method reacts, so callback(true) runs
     * once.
     */
    override fun onAdClosed() {
        BaseActivity.dismissLoadingAd(activity)
        callback(true)
    }

    override fun onShowFailed(message: String?) {
        BaseActivity.dismissLoadingAd(activity)
        callback(false)
    }
}
