/*
 * Holds one game-list item, which is a game, an isNative item that may carry a NativeAdManager, or
 * a spacer.
 */
package com.dravorio.game.box.game.http.model.game

import com.dravorio.game.box.game.ads.google.NativeAdManager

data class GameModel(
    val id: Long = 0,
    val parentId: Long = 0,
    val name: String = "",
    val description: String? = "",
    val iconUrl: String? = "",
    val iconType: String? = "",
    val iconHorUrl: String? = "",
    val iconHorType: String? = "01",
    val iconVerUrl: String? = "",
    val iconVerType: String? = "",
    var sourceFrom: String = "",
    var remark: String? = "",
    val forwardUrl: String? = "",
    val score: Float? = 5f,
    val tags: MutableList<String> = mutableListOf(),
    var isNative: Boolean = false,
    // A spacer item in a list, not a game.
    var isEmpty: Boolean = false,
    var nativeGoogleUtils: NativeAdManager? = null
)
