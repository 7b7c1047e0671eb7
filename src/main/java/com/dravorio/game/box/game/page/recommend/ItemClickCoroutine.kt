/*
 * Coroutine body for a recommend-grid item click: it reads the GameModel bound to the clicked view
 * holder and passes it, with the activity, to AdSessionState.openGame.
 */
package com.dravorio.game.box.game.page.recommend

import com.drake.brv.BindingAdapter
import com.dravorio.game.box.game.http.model.game.GameModel
import kotlinx.coroutines.CoroutineScope
import session.AdSessionState

class ItemClickCoroutine(private val holder: BindingAdapter.BindingViewHolder, private val activity: RecommendActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val data = holder.getModel<GameModel>()
        AdSessionState.openGame(data, activity)
    }
}
