/*
 * Opens a given random game through AdSessionState, after first incrementing the shared
 * clickCount.
 */
package com.dravorio.game.box.game.page.home

import com.dravorio.game.box.game.http.model.game.GameModel
import kotlinx.coroutines.CoroutineScope
import session.AdSessionState

/**
 * 随机游戏
 */
class RandomGameLauncher(private val gameRandomModel: GameModel, private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The increment comes first, so openGame already sees the new count; for example, 4
        // becomes 5 before the game opens.
        AdSessionState.clickCount = AdSessionState.clickCount + 1
        AdSessionState.openGame(gameRandomModel, activity)
    }
}
