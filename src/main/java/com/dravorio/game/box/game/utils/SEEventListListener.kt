/*
 * Ignores every outcome of a request: start and end use the OnHttpListener defaults, and success
 * and failure do nothing, so the request is fire-and-forget.
 */
package com.dravorio.game.box.game.utils

import com.hjq.http.listener.OnHttpListener
import com.dravorio.game.box.game.http.model.BaseBean
import okhttp3.Call

class SEEventListListener : OnHttpListener<BaseBean<String?>> {
    override fun onHttpEnd(call: Call?) {
        super<OnHttpListener>.onHttpEnd(call)
    }

    override fun onHttpStart(call: Call?) {
        super<OnHttpListener>.onHttpStart(call)
    }

    override fun onHttpSuccess(gameModel: BaseBean<String?>) {
        // The response is not used
    }

    override fun onHttpFail(e: Throwable?) {
    }
}
