/*
 * Pairs fragment tags with fragments by position; the defaults give two new HomeFragment instances
 * tagged HomeFragment and AFragment.
 */
package com.dravorio.game.box.game

import androidx.fragment.app.Fragment

data class NavBean(
    val nameList: Array<String> = arrayOf(
        "HomeFragment",
        "AFragment"
    ),
    val fragment: MutableList<Fragment> = mutableListOf(
        HomeFragment(),
        HomeFragment()
    )
)
