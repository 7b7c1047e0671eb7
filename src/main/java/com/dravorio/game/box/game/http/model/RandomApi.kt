/*
 * Request definition whose only role is to name the random category-list endpoint path.
 */
package com.dravorio.game.box.game.http.model

import com.hjq.http.config.IRequestApi

class RandomApi : IRequestApi {
    override fun getApi(): String {
        return "v2/game/category/listRandom"
    }
}
