/*
 * Starts a portrait app-open ad load as a suspend function value that a coroutine scope can run.
 * It returns once the request is issued, and the result arrives later through AppOpenLoadCallback.
 */
package com.dravorio.game.box.game.ads.google

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope

/**
 * 加载开屏广告
 */
class LoadAppOpenAdCoroutine(
    private val context: Context,
    private val adUnitId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // 初始化广告请求对象
    val request: AdRequest = AdRequest.Builder().build()
    // 创建广告加载对象
    AppOpenAd.load(
        //当前内容的上下文
        context,
        //广告加载的唯一id
        adUnitId,
        //指定广告加载的请求对象
        request,
        //指定广告的方向
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
        //指定广告加载完成后的回调
        AppOpenLoadCallback()
    )
    }
}
