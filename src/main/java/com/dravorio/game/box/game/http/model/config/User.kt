/*
 * Holds user fields; every field has a default, so User() needs no arguments.
 */
package com.dravorio.game.box.game.http.model.config

/**
 * Several fields are nullable, so they need null checks even though their defaults are non-null.
 */
data class User(
    val id: String? = "",
    val name: String = "",
    val country: String? = "",
    val balance: Long = 0L,
    val deviceId: String? = "",
    val excludeAd: Boolean? = false,
    val memberDay: Long = 0L,
    val email: String? = "",
    val avatar: String? = "",
    val icon: Int = 0,
    val memberType: String? = "01",
    val lockNum: Long = 0L,
)
