/*
 * Bundles an abtestList, a configuration list that may be null, and one User.
 */
package com.dravorio.game.box.game.http.model.config

data class ConfigModel(
    val abtestList: List<AbtestBean>,
    val configList: List<ConfigFromBean>?,
    val user: User,
)
