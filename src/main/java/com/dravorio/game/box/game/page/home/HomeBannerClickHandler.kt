/*
 * Handles a home banner tap after the network check has passed. It reports the click event and,
 * for a non-null game model, starts CheckNetworkOpenGameCoroutine on Dispatchers.IO.
 */
package com.dravorio.game.box.game.page.home

import com.dravorio.game.box.game.utils.EventReporter
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.config.CheckNetworkOpenGameCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 点击广告后的设置
 */
class HomeBannerClickHandler(private val gameModelCopy: GameModelCopy?, private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventReporter.report("home_banner_click") // 广告条点击
        // With a null game model, EventReporter.report is still called but no game is opened.
        gameModelCopy?.run {
            // GlobalScope.launch does not wait, so invoke returns at once. The game-opening work
            // is not cancelled with the caller's scope or the activity.
            GlobalScope.launch(Dispatchers.IO, block = CheckNetworkOpenGameCoroutine(activity, gameModelCopy))
        }
    }
}
