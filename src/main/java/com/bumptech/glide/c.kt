package com.bumptech.glide

import com.dravorio.game.box.game.http.model.config.ConfigModel
import session.AdSessionState

/**
 * Applies the config reply of the welcome flow to the session state.
 */
object c {
    @JvmStatic
    fun Z(config: ConfigModel?) {
        config?.let { AdSessionState.apply(it) }
    }
}
