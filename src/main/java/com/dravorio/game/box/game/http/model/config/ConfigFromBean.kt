/*
 * Immutable record for one configuration entry whose fields are all non-null strings.
 */
package com.dravorio.game.box.game.http.model.config

data class ConfigFromBean(
    val busiType: String,
    val configLabel: String,
    val configType: String,
    val configValue: String,
    val description: String
)
