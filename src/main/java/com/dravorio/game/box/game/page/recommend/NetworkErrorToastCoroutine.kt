/*
 * Coroutine body that shows a short toast asking the user to check their network status.
 */
package com.dravorio.game.box.game.page.recommend

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

class NetworkErrorToastCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        ToastUtils.showShort("Please check your network status!")
    }
}
