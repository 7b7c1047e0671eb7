/*
 * Generic response wrapper holding a status code, an optional message and a typed payload.
 */
package com.dravorio.game.box.game.http.model

data class BaseBean<T>(
    var code: Int?,

    var msg: String? = null,
    var data: T?
)
