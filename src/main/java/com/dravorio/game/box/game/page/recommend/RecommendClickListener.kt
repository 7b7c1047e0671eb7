/*
 * Handles RecommendActivity's clickable areas by action code: 0 presses back, while 1 and every
 * other value open the activity's selectedGame. The open path copies selectedGame into a
 * GameModelCopy, records its game URL in AdSessionState and reports recommend_banner_click. It
 * then either sends a signed forward URL to AdSessionState.toNetWork or shows an ad through
 * activity.showAd with an opener. Action 1 uses GameCopyConfigOpener and the rest use
 * GameCopyConfigOpenerSecond; apart from that, both branches run the same steps.
 */
package com.dravorio.game.box.game.page.recommend

import android.view.View
import com.dravorio.game.box.game.utils.EventReporter
import com.dravorio.game.box.game.bean.GameModelCopy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AdSessionState

class RecommendClickListener(private val activity: RecommendActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            defaultIndex -> {
                activity.onBackPressed()
            }

            // Nothing happens while selectedGame is null.
            1 -> activity.selectedGame?.let {
                val copyData =
                    GameModelCopy(
                        it.id,
                        it.parentId,
                        it.name,
                        it.description,
                        it.iconUrl,
                        it.iconType,
                        it.iconHorUrl,
                        it.iconHorType,
                        it.iconVerUrl,
                        it.iconVerType,
                        it.sourceFrom,
                        it.remark,
                        forwardUrl = it.forwardUrl
                    )
                // currentGameUrl is updated only when buildGameUrl returns non-null.
                val tag = AdSessionState.buildGameUrl(copyData, true)
                tag?.let {
                    AdSessionState.currentGameUrl = it
                }
                EventReporter.report("recommend_banner_click")
                // When isNetworkOpen is false, the forward URL decides the route. The check and
                // signing run on Dispatchers.IO, and each UI call switches back to Main.
                if (!AdSessionState.isNetworkOpen){
                    GlobalScope.launch (Dispatchers.IO){
                        var forward = copyData.forwardUrl
                        // This is true only for a non-null, non-empty forwardUrl; any other value
                        // takes the ad path.
                        val result: Boolean = (forward != null && forward.isNotEmpty())
                        if (result) {
                            try {
                                // The same millisecond timestamp goes into the ts query parameter
                                // and is passed to sign. For example, forwardUrl u and time T give
                                // the link u?ts=T.
                                val time11 =System.currentTimeMillis().toString()
                                val mLink = "${copyData.forwardUrl!!}?ts=$time11"
                                // If sign throws, forward keeps the unsigned forwardUrl, so
                                // toNetWork still receives a URL.
                                forward = AdSessionState.sign(mLink, time11)
                            } catch (_: Exception) {

                            }
                            withContext(Dispatchers.Main){
                                AdSessionState.toNetWork(copyData.id,activity,forward!!)
                            }
                        }else{
                            // The ad key is built from selectedGame's id at this moment, so id
                            // 4040 gives recommend_banner_4040. The opener carries the copied
                            // game.
                            withContext(Dispatchers.Main){activity.showAd(
                                "recommend_banner_${activity.selectedGame?.id}",
                                GameCopyConfigOpener(copyData, activity)
                            )}

                        }
                    }
                }else{
                    // When isNetworkOpen is true, the forward URL is ignored and the ad path runs
                    // directly on the click thread.
                    activity.showAd(
                        "recommend_banner_${activity.selectedGame?.id}",
                        GameCopyConfigOpener(copyData, activity)
                    )
                }
            }
            else -> {

                // Action 2, and any code other than 0 or 1, lands here. The steps match action 1
                // except that GameCopyConfigOpenerSecond is the opener.
                activity.selectedGame?.let {
                    val copyData =
                        GameModelCopy(
                            it.id,
                            it.parentId,
                            it.name,
                            it.description,
                            it.iconUrl,
                            it.iconType,
                            it.iconHorUrl,
                            it.iconHorType,
                            it.iconVerUrl,
                            it.iconVerType,
                            it.sourceFrom,
                            it.remark,
                            forwardUrl = it.forwardUrl
                        )
                    val tag = AdSessionState.buildGameUrl(copyData, true)
                    tag?.let {
                        AdSessionState.currentGameUrl = it // 仅记录，不触发任何操作
                    }
                    EventReporter.report("recommend_banner_click")
                    if (!AdSessionState.isNetworkOpen){
                        GlobalScope.launch (Dispatchers.IO){
                            var forward = copyData.forwardUrl
                            val result: Boolean = (forward != null && forward.isNotEmpty())
                            if (result) {
                                try {
                                    val time11 =System.currentTimeMillis().toString()
                                    val mLink = "${copyData.forwardUrl!!}?ts=$time11"
                                    // Here too, a throw from sign leaves forward as the unsigned
                                    // forwardUrl.
                                    forward = AdSessionState.sign(mLink, time11)
                                } catch (_: Exception) {

                                }
                                withContext(Dispatchers.Main){AdSessionState.toNetWork(copyData.id,activity,forward!!)}
                            }else{
                                withContext(Dispatchers.Main){activity.showAd(
                                    "recommend_banner_${activity.selectedGame?.id}",
                                    GameCopyConfigOpenerSecond(copyData,activity)
                                )}

                            }
                        }
                    }else{
                        activity.showAd(
                            "recommend_banner_${activity.selectedGame?.id}",
                            GameCopyConfigOpenerSecond(copyData,activity)
                        )
                    }
                }
            }
        }
    }

    /**
     * This constant is the back action code. It has the same value as RecommendActivity's own
     * defaultIndex, which the return icon passes in.
     */
    companion object {
        private const val defaultIndex = 0

    }
}
