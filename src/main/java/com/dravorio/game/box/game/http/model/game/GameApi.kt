/*
 * Requests a page of the game category list: by default the first 100 items under parent 4027,
 * with the hot and new flags set.
 */
package com.dravorio.game.box.game.http.model.game

import com.hjq.http.config.IRequestApi

data class GameApi(
    val parentId: Long = 4027,
    val pageSize: Long = 100,
    val pageNumber: Long = 1,
    val isAsc: String? = null,
    val isNeedHot: Boolean = true,
    val isNeedNew: Boolean = true,
    val orderByColumn: String? = null
) : IRequestApi {
    override fun getApi(): String = "v2/game/category/list3"
}
