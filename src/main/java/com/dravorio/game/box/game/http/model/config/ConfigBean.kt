/*
 * Config response holding the A/B tests, an optional config list and the user.
 */
package com.dravorio.game.box.game.http.model.config

data class ConfigBean(
    val abtestList: List<AbtestBean>,
    val configList: List<ConfigFromBean>?,
    val user: User
)
