/*
 * Keeps process-wide mutable state for the ad and game flows, with helpers that build game URLs,
 * open the details screen and sign links. apply fills the state from the config reply. Screens and
 * ad managers then read and change the counters directly. Values last until the process ends or a
 * caller resets them field by field.
 */
package session

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.http.model.config.ConfigModel
import com.dravorio.game.box.game.http.model.game.GameModel
import com.dravorio.game.box.game.page.details.DetailsActivity

/**
 * The session's ad and game state: counters the screens and ad flows write, and the thresholds,
 * flags and ad unit ids that [apply] takes from the config reply. A value the config does not hold
 * keeps the default given here.
 */
object AdSessionState {
    // Ad unit ids by slot: 0 banner, 1 app open, 2 native, 3 interstitial, 4 rewarded.
    val adIds = HashMap<Int, String>()
    /**
     * Maps the config labels of ad unit ids to their slot keys in adIds. A config label missing
     * from this map is never stored as an id.
     */
    private val adIdLabels = mapOf("banner_id" to 0, "app_open_id" to 1, "native_id" to 2, "interstitial_id" to 3, "rewarded_id" to 4)

    var userId: String? = null
    var currency = ""
    var placeName = ""
    var placeClassName = ""

    // Game pages: the base URLs of the details and play pages, and the last URL built.
    var detailsUrl: String? = null
    var gameUrl: String? = null
    var currentGameUrl: String? = null

    /**
     * These click counters start at 0. randomInterval stays 0 until the config gives a parsable
     * random_interval.
     */
    var clickCount = 0L
    var randomClickCount = 0L
    var randomInterval = 0L
    var detailsOpenCount = 0
    /**
     * The three open thresholds default to 1, and their counts are raised by the screens.
     */
    var detailsOpenThreshold = 1
    var gameOpenCount = 0
    var gameOpenThreshold = 1
    var adBackCount = 0
    var adBackThreshold = 1
    var backPressCount = 0
    var thresholdReached = false
    var adEligible = false
    var secondaryCount = 0
    var secondaryLimit = 0
    var adLowerBound = 0
    var adUpperBound = 0

    /**
     * The config can replace minLoadCount and maxShowCount (defaults 0 and 3). The other load and
     * show counters are only ever written by callers.
     */
    var loadCount = 0
    var showCount = 0
    var minLoadCount = 0
    var maxShowCount = 3
    var sequenceCount = 0L
    var interstitialCount = 0
    var waitingForAd = false
    @JvmField
    var showPending = false
    var rewardPending = false
    var interstitialFirst = false
    var isNetworkOpen = false
    var customInterAdUrl: String? = null
    var customInterAdCloseDelayed = false

    /** Takes the user, the config values by label and the A/B flags by type from the config reply. */
    fun apply(config: ConfigModel) {
        userId = config.user.id
        // A null configList leaves every config value as it is. When two items share a label, the
        // later one wins.
        config.configList?.forEach { item ->
            val value = item.configValue
            // Ad id labels are stored here. The when below has no branch for them, so they change
            // nothing else.
            adIdLabels[item.configLabel]?.let { adIds[it] = value }
            // A numeric value that fails to parse keeps the current value; for example, "abc" for
            // details_open_threshold leaves it at 1 on a fresh start. Unknown labels are ignored.
            when (item.configLabel) {
                "details_url" -> detailsUrl = value
                "game_url" -> gameUrl = value
                "random_interval" -> randomInterval = value.toLongOrNull() ?: randomInterval
                "details_open_threshold" -> detailsOpenThreshold = value.toIntOrNull() ?: detailsOpenThreshold
                "game_open_threshold" -> gameOpenThreshold = value.toIntOrNull() ?: gameOpenThreshold
                "ad_back_threshold" -> adBackThreshold = value.toIntOrNull() ?: adBackThreshold
                "min_load_count" -> minLoadCount = value.toIntOrNull() ?: minLoadCount
                "max_show_count" -> maxShowCount = value.toIntOrNull() ?: maxShowCount
                "custom_inter_ad_url" -> customInterAdUrl = value
            }
        }
        // Each listed A/B type sets its flag to the test's boolean value. Other types are ignored,
        // and flags the reply leaves out keep their values.
        config.abtestList.forEach { test ->
            when (test.type) {
                "interstitial_first" -> interstitialFirst = test.value
                "network_open" -> isNetworkOpen = test.value
                "custom_inter_ad_close_delayed" -> customInterAdCloseDelayed = test.value
            }
        }
    }

    /**
     * The details page URL (details true) or the play page URL of a game, from the configured
     * base; null without a game or without a base.
     */
    fun buildGameUrl(game: GameModelCopy?, details: Boolean): String? {
        // An empty base counts the same as a missing one.
        val base = (if (details) detailsUrl else gameUrl)?.takeIf { it.isNotEmpty() } ?: return null
        game ?: return null
        // The id is added as a query parameter. A base of play/game.html with id 4040 gives
        // play/game.html?id=4040, while a base that already holds '?' gets &id=4040.
        return base + (if (base.contains('?')) "&" else "?") + "id=" + game.id
    }

    /** Opens the details screen of a game. */
    fun openGame(game: GameModel, activity: Activity) {
        val intent = Intent(activity, DetailsActivity::class.java)
        // The details screen reads the copy under the extra key gameModel.
        intent.putExtra("gameModel", copyOf(game))
        // The activity passed in is only the intent's context; ActivityUtils starts the screen.
        ActivityUtils.startActivity(intent)
    }

    /** The game as the screens pass it between them. */
    fun copyOf(game: GameModel) = GameModelCopy(game.id, game.parentId, game.name, game.description, game.iconUrl, game.iconType, game.iconHorUrl, game.iconHorType, game.iconVerUrl, game.iconVerType, game.sourceFrom, game.remark, game.forwardUrl, game.score, game.tags)

    /** The link with its timestamp's signature appended. */
    fun sign(link: String, timestamp: String): String =
        link + "&sign=" + EncryptUtils.encryptMD5ToString(link + timestamp).lowercase()

    /** Opens a game's forward link outside the app. */
    fun toNetWork(id: Long, activity: Activity, url: String) {
        // Starts an ACTION_VIEW intent from the given activity, so the system picks the app that
        // handles the URL.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
