/*
 * Turns a Boolean callback into a launch of CheckNetworkOpenGameCoroutine for the held game copy,
 * on Dispatchers.IO in GlobalScope. When the copy is null, nothing happens.
 */
package com.dravorio.game.box.game.page.recommend

import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.config.CheckNetworkOpenGameCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 有遊戲副本時，在 IO 調度器上啟動 CheckNetworkOpenGameCoroutine。
 */
internal class GameCopyConfigOpener(
    private val gameModelCopy: GameModelCopy?,
    private val activity: RecommendActivity
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored. Only whether gameModelCopy is present decides if anything
     * runs.
     */
    override fun invoke(value: Boolean) {
        gameModelCopy?.let { gameCopy ->
            GlobalScope.launch(Dispatchers.IO) {
                CheckNetworkOpenGameCoroutine(activity, gameCopy).invoke()
            }
        }
    }
}
