/*
 * Routes clicks on the details screen's buttons by the id the listener was built with. Both return
 * ids reuse DetailsActivity.onBackPressed, and any other id starts the game-open flow for the
 * activity's current gameModel.
 */
package com.dravorio.game.box.game.page.details

import android.view.View
import com.dravorio.game.box.game.config.CheckNetworkOpenGameCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DetailsButtonListener(val activity: DetailsActivity, val buttonId: Int) : View.OnClickListener {
    companion object {
        const val ButtonReturnId = 0
        const val ButtonReturnIconId = 1
        const val ButtonPlayId = 2
    }

    override
    fun onClick(v: View?) {
        when (buttonId) {
            ButtonReturnId,
            ButtonReturnIconId -> {
                activity.onBackPressed()
            }
            else -> {
                // Nothing happens when gameModel is null; otherwise CheckNetworkOpenGameCoroutine
                // runs on the IO dispatcher, off the main thread.
                activity.gameModel?.let { gameBean ->
                    GlobalScope.launch(Dispatchers.IO) {
                        CheckNetworkOpenGameCoroutine(activity, gameBean).invoke()
                    }
                }
            }
        }
    }
}
