/*
 * Reloads the game WebView on the main thread when a network is available. Otherwise upd returns
 * without doing anything, and it must be called from a coroutine.
 */
package com.dravorio.game.box.game.page.game

import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkReloadCoroutine(private val activity: GameActivity)  {
    suspend fun upd() {
        if (!NetworkUtils.isAvailable()) {
            return
        }
        withContext(Dispatchers.Main) {
            activity.binding.gameWeb?.reload()
        }
    }
}
