/*
 * A/B test entry: a type and a boolean value, plus nested entries carrying untyped data.
 */
package com.dravorio.game.box.game.http.model.config

data class AbtestBean(
    val datas: List<DataX>,
    val type: String,
    val value: Boolean
) {
    data class DataX(
        val datas: Any,
        val type: String,
        val value: Boolean
    )
}
