/*
 * Shows a short toast asking the user to check the network; HomeBannerClickRouter runs it on
 * Dispatchers.Main when no network is available.
 */
package com.dravorio.game.box.game.page.home

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 无网络
 */
class NetworkErrorToast : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.showShort("Please check your network status!")  // 请检查您的网络状态
    }
}
