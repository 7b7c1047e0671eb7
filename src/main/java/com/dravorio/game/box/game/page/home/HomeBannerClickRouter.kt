/*
 * Routes a home banner tap by network availability: HomeBannerClickHandler runs when a network is
 * available and NetworkErrorToast runs when it is not, both on Dispatchers.Main.
 */
package com.dravorio.game.box.game.page.home

import com.blankj.utilcode.util.NetworkUtils
import com.dravorio.game.box.game.bean.GameModelCopy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 点击广告条前做判断
 */
class HomeBannerClickRouter(private val gameModelCopy: GameModelCopy?, private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {  // 是否能获取网络或网络是否可用来决定逻辑
    override suspend fun invoke(scope: CoroutineScope) {
        // The availability check runs in the caller's context. withContext then suspends invoke
        // until the chosen branch has finished on the main thread.
        if (NetworkUtils.isAvailable()) {
            withContext(Dispatchers.Main, HomeBannerClickHandler(gameModelCopy, activity))
        } else {
            withContext(Dispatchers.Main, NetworkErrorToast())
        }
    }
}
