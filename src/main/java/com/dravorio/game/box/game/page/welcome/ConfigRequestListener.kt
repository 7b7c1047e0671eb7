/*
 * Handles the config request's reply for the welcome screen. onHttpStart records the start time,
 * and both outcome callbacks use it to report elapsed seconds. Only the first reply ever reported
 * sends an event, because the "isOneConfigHttp" flag is saved in SharedPreferences. A failure, or
 * a 200 reply with data, sets configReady on the activity and calls
 * WelcomeStartupHelper.onConfigFinished. A non-200 reply or a 200 reply with no data only reports.
 * Exceptions thrown while handling a success are swallowed.
 */
package com.dravorio.game.box.game.page.welcome

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravorio.game.box.game.utils.EventReporter
import com.hjq.http.listener.OnHttpListener
import com.dravorio.game.box.game.http.model.config.ConfigModel
import okhttp3.Call
import session.AdSessionState
import startup.WelcomeStartupHelper

class ConfigRequestListener(private val mActivity: WelcomeActivity) : OnHttpListener<com.dravorio.game.box.game.http.model.BaseBean<ConfigModel>> {

    override fun onHttpEnd(call: Call?) {
        super<OnHttpListener>.onHttpEnd(call)
    }

    override fun onHttpFail(throwable: Throwable?) {
        mActivity.configReady = true
        // Seconds from the start time to now, e.g. a start at 10:00:00 and a failure at 10:00:03
        // gives "config_time_err2_3".
        val timeSpan = TimeUtils.getTimeSpan(TimeUtils.getNowDate(), mActivity.configRequestTime,
            TimeConstants.SEC)
        if (!SPUtils.getInstance().contains("isOneConfigHttp")) {
            SPUtils.getInstance().put("isOneConfigHttp", true)
            EventReporter.report("config_time_err2_$timeSpan")
        }
        // The failure path still completes startup, so the welcome flow goes on without config.
        WelcomeStartupHelper.onConfigFinished()
    }

    override fun onHttpStart(call: Call?) {
        super<OnHttpListener>.onHttpStart(call)
        // This is the only place that sets the start time, so a reply that arrives without this
        // call being made has no time to measure from.
        mActivity.configRequestTime = TimeUtils.getNowDate()
    }

    override fun onHttpSuccess(result: com.dravorio.game.box.game.http.model.BaseBean<ConfigModel>?) {
        try {
            val timeSpan = TimeUtils.getTimeSpan(TimeUtils.getNowDate(), mActivity.configRequestTime,
                TimeConstants.SEC)
            // Covers a missing body, a missing code and any code other than 200.
            if (result == null || result.code == null || result.code!! != 200) {
                if (!SPUtils.getInstance().contains("isOneConfigHttp")) {
                    SPUtils.getInstance().put("isOneConfigHttp", true)
                    EventReporter.report("config_time_err_$timeSpan")
                }
            } else if (result != null && result.code != null && result.code!! == 200 && result.data == null) {
                if (!SPUtils.getInstance().contains("isOneConfigHttp")) {
                    SPUtils.getInstance().put("isOneConfigHttp", true)
                    EventReporter.report("config_time_err3_$timeSpan")
                }
            } else if (result != null && result.code != null && result.code!! == 200 && result.data != null) {
                if (!SPUtils.getInstance().contains("isOneConfigHttp")) {
                    SPUtils.getInstance().put("isOneConfigHttp", true)
                    EventReporter.report("config_time_succ_$timeSpan")
                }
            }
            // Only a 200 reply that carries data is applied. The other reply branches leave
            // configReady false and skip onConfigFinished.
            if (result != null && result.code != null && result.code!! == 200 && result.data != null) {
                AdSessionState.apply(result.data!!)
                mActivity.configReady = true
                WelcomeStartupHelper.onConfigFinished()
            }
        } catch (e: Exception) {
        }
    }
}
