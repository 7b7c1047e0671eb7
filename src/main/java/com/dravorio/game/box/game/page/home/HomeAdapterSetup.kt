/*
 * Configures the home list's BindingAdapter. It registers one layout for GameModel items, adds a
 * click handler on the card view, and sets the per-item binder. Together these send every
 * GameModel to the recommend card, to GameClickHandler, and to GameItemBinder.
 */
package com.dravorio.game.box.game.page.home

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.http.model.game.GameModel
import java.lang.reflect.Modifier

class HomeAdapterSetup(private val activity: HomeActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        val provider = RecommendLayoutProvider
        // Interface types go in interfacePool and concrete classes go in typePool, so GameModel is
        // entered in only one of them.
        if (Modifier.isInterface(GameModel::class.java.modifiers)) {
            setup.interfacePool.put(GameModel::class, provider)
        } else {
            setup.typePool.put(GameModel::class, provider)
        }

        val clickId = R.id.layoutHomeRecommendCv
        val clickHandler = GameClickHandler(activity)
        // The handler is keyed by the card's view id.
        setup.clickListeners.put(clickId, Pair(clickHandler, false))

        setup.onBind = GameItemBinder(activity)
    }
}
