/*
 * Request for the user list-and-save endpoint. Device info defaults to model, manufacturer and OS
 * release joined by ||, so model X, maker Y and release 14 give X||Y||14; only deviceId has no
 * default.
 */
package com.dravorio.game.box.game.http.model.config

import android.os.Build

import com.hjq.http.config.IRequestApi

data class ConfigApi(
    val deviceInfo: String = Build.MODEL + "||" + Build.MANUFACTURER + "||" + Build.VERSION.RELEASE,
    val deviceId: String,
    val sourceFrom: String = "00",
    val type: String = "01",
    val netType: String = "00",
    val netProxy: String = "00"
) : IRequestApi {
    override fun getApi(): String {
        return "v2/game/user/listAndSaveUser"
    }
}
