/*
 * Gives the same recommend card layout for every GameModel, whatever its position.
 */
package com.dravorio.game.box.game.page.home

import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.http.model.game.GameModel

val RecommendLayoutProvider: (GameModel, Int) -> Int? = { item, position ->
    R.layout.layout_home_recommend
}
