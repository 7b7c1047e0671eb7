package com.dravorio.game.box.game.page.game

/**
 * Told the load time, in seconds, that the game page reports through loadFinish.
 */
typealias GameJsCallback = (String) -> Unit
