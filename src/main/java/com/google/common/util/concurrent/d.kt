package com.google.common.util.concurrent

import android.content.Context
import com.dravorio.game.box.game.http.model.event.AddEventApi
import com.dravorio.game.box.game.utils.SEEventListListener
import com.hjq.http.EasyHttp
import com.reyun.solar.engine.SolarEngineManager

/**
 * The app's event reporting and its dp conversion. J reports an app event and K an ad event:
 * each goes to the event endpoint (AddEventApi, with the user and device headers) and to analytics.
 */
object d {
    @JvmStatic
    fun J(name: String) = report(name, "app")

    @JvmStatic
    fun K(name: String) = report(name, "ad")

    private fun report(name: String, description: String) {
        SolarEngineManager.getInstance().track(name)
        EasyHttp.post(this).api(AddEventApi(description = description, eventName = name))
            .request(SEEventListListener())
    }

    /** dp to whole pixels, rounded. */
    @JvmStatic
    fun I(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
