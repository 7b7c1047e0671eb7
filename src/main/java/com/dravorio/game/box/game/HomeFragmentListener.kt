package com.dravorio.game.box.game

/**
 * Marks an activity that hosts HomeFragment.
 */
interface HomeFragmentListener
