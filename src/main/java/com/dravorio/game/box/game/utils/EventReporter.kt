/*
 * Sends every named event to two places, and converts dp to pixels.
 */
package com.dravorio.game.box.game.utils

import android.content.Context
import com.dravorio.game.box.game.http.model.event.AddEventApi
import com.hjq.http.EasyHttp
import com.reyun.solar.engine.SolarEngineManager

/**
 * The app's event reporting and its dp conversion. report sends an app event and reportAd an ad
 * event: each goes to the event endpoint (AddEventApi, with the user and device headers) and to
 * analytics.
 */
object EventReporter {
    @JvmStatic
    fun report(name: String) = report(name, "app")

    @JvmStatic
    fun reportAd(name: String) = report(name, "ad")

    /**
     * SolarEngine tracks the bare name first. Then EasyHttp posts it with the description "app" or
     * "ad", and the answer goes to SEEventListListener. Nothing is awaited or returned to the
     * caller.
     */
    private fun report(name: String, description: String) {
        SolarEngineManager.getInstance().track(name)
        EasyHttp.post(this).api(AddEventApi(description = description, eventName = name))
            .request(SEEventListListener())
    }

    /** dp to whole pixels, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
