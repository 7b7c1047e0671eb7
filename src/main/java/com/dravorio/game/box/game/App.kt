/*
 * Sets up process-wide services when the application starts and reacts as the whole app moves
 * between foreground and background. onCreate stores the instance, then configures the WebView
 * data directory, MMKV storage, the HTTP client, state layouts and ad setup. Last, it registers
 * itself as the app-status listener, so the two callbacks below run. skipForegroundCheck starts
 * true, so the first foreground event is swallowed. Later foreground events are reported, and,
 * unless the activity is on the excluded list, a popup is shown over the top activity.
 */
package com.dravorio.game.box.game

import android.app.Activity
import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drake.statelayout.StateConfig
import com.dravorio.game.box.game.utils.EventReporter
import com.hjq.http.EasyConfig
import com.lxj.xpopup.XPopup
import com.dravorio.game.box.game.dialog.FrontstagePopup
import com.reyun.solar.engine.SolarEngineManager
import com.tencent.mmkv.MMKV
import http.RequestHandler
import http.RequestServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class App : Application(), Utils.OnAppStatusChangedListener {

    override fun onCreate() {
        super.onCreate()
        instance = this

        SolarEngineManager.getInstance().preInit(this, "SOLAR_ENGINE_APP_KEY");


        // getProcessName needs API 28. When an app uses WebView in several processes, each one
        // needs a distinct data directory. The main process, whose name equals packageName, keeps
        // the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        MMKV.initialize(this)

        EasyConfig.with(OkHttpClient.Builder().build())
            .setLogEnabled(false)
            .setServer(RequestServer())
            .setHandler(RequestHandler(this))
            .setInterceptor(HttpRequestInterceptor())
            .setRetryCount(0)
            .into()

        AppUtils.registerAppStatusChangedListener(this)

        StateConfig.emptyLayout = R.layout.layout_recommend_null
        StateConfig.loadingLayout = R.layout.layout_recommend_null

        // Ad setup runs on an IO coroutine, so onCreate returns without waiting for it to finish.
        CoroutineScope(Dispatchers.IO).launch { MobileAdsInitTask(this@App).run() }

        LogUtils.getConfig()
            .setLogSwitch(false)

    }

    override fun onForeground(activity: Activity?) {
        // Only this branch clears the flag, so exactly one foreground event is dropped per time
        // the flag is true.
        if (skipForegroundCheck) {
            skipForegroundCheck = false
            return
        }
        EventReporter.report("app_foreground")
        // localClassName drops the app's package prefix. App activities therefore compare by short
        // names, such as "FrontstageActivity", while ad-SDK activities compare by full names.
        if (activity?.localClassName!="FrontstageActivity"&&activity?.localClassName!="com.anythink.expressad.reward.player.ATRewardVideoActivity"&&activity?.localClassName!="com.mbridge.msdk.reward.player.MBRewardVideoActivity"
            &&activity?.localClassName!="com.google.android.gms.ads.AdActivity"&&activity?.localClassName!="page.welcome.WelcomeActivity"&&activity?.localClassName!="TestWebActivity"&& activity?.localClassName!="GameUrlActivity"
        ){
            LogUtils.e("===============onForeground:${activity?.localClassName}")
            EventReporter.report("open_page")
            // The popup is attached to the current top activity, but its constructor gets the
            // activity that came to the foreground.
            XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).hasBlurBg(true).hasStatusBar(false)
                .hasNavigationBar(false).asCustom(
                    FrontstagePopup(
                        activity!!
                    )
                ).show()
        }
    }

    override fun onBackground(activity: Activity?) {
        EventReporter.report("app_background")
        LogUtils.e("===============onBackground:${activity?.localClassName}")
    }

    companion object {
        @JvmField
        var instance: App? = null

        @JvmField
        var skipForegroundCheck = true
    }
}
