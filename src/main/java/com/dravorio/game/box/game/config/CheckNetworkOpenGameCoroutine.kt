/*
 * Does the same network check as the details-screen helper, but opens the game screen instead,
 * passing the game model under "gameModel". The class is itself a suspend function of a
 * CoroutineScope, so an instance can be passed wherever such a block is expected.
 */
package com.dravorio.game.box.game.config

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.page.game.GameActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckNetworkOpenGameCoroutine(private val context: Context, private val gameModelCopy: GameModelCopy) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and delegates to the no-argument invoke, so both call styles behave the
     * same.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
    if(NetworkUtils.isAvailable()){
        withContext(Dispatchers.Main) {
            val intent = Intent(context, GameActivity::class.java)
            intent.putExtra("gameModel", gameModelCopy)
            ActivityUtils.startActivity(intent)
        }
    }else{
        withContext(Dispatchers.Main) {
            ToastUtils.showShort("Please check your network status!")
        }
    }
}
}
