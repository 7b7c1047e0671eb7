/*
 * Describes a request that records a named game event, with the user and device identifiers sent
 * as headers.
 */
package com.dravorio.game.box.game.http.model.event

import com.blankj.utilcode.util.SPUtils
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import session.AdSessionState

data class AddEventApi(
    @field:HttpHeader @field:HttpRename("X-USER-ID") val userId: String? = AdSessionState.userId,
    @field:HttpHeader @field:HttpRename("X-DEVICE-ID") val deviceId: String? = SPUtils.getInstance().getString("deviceId", null),
    val description: String,
    val eventName: String,
) : IRequestApi {
    override fun getApi(): String ="v2/game/event/add"
}
