/*
 * Handles taps on a recommend card. Native-ad entries are ignored. For a game entry, the handler
 * first builds a launch URL from a copy of the model and stores it in AdSessionState. It then
 * starts a background coroutine, which checks the network and then runs gameClickContinuation.
 */
package com.dravorio.game.box.game.page.home

import com.blankj.utilcode.util.LogUtils
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.http.model.game.GameModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import session.AdSessionState

class GameClickHandler(private val activity: HomeActivity) : Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, index: Int) {
        // Native ad slots share the list with games, and a tap on one triggers nothing.
        if (activity.recommendList[holder.position].isNative) return
        val gameModel = activity.recommendList[holder.position] as GameModel?
        gameModel?.let {
            // The copy takes the model's fields, with 0L passed as its second argument.
            val copy = GameModelCopy(it.id, 0L, it.name, it.description, it.iconUrl, it.iconType, it.iconHorUrl, it.iconHorType, it.iconVerUrl, it.iconVerType, it.sourceFrom, it.remark, it.forwardUrl)
            // currentGameUrl is set synchronously, before the coroutine starts. If buildGameUrl
            // returns null, currentGameUrl keeps its previous value.
            AdSessionState.buildGameUrl(copy, true)?.let { url ->
                LogUtils.e("===========homeUrl:$url")
                AdSessionState.currentGameUrl = url
            }
        }
        // The holder is passed on rather than the item. The position is read again when the open
        // step runs on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            gameClickCoroutine(activity, holder)
        }
    }
}
