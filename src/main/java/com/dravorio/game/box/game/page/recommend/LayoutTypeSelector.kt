/*
 * Picks the item layout for the recommend grid. Every model and position gets
 * layout_home_recommend.
 */
package com.dravorio.game.box.game.page.recommend

import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.http.model.game.GameModel

object LayoutTypeSelector : Function2<GameModel, Int, Int> {
    override fun invoke(data: GameModel, position: Int): Int =  R.layout.layout_home_recommend
}
