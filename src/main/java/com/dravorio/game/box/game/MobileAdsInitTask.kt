/*
 * Starts Mobile Ads SDK initialization with the application context, reporting to
 * AdInitializationListener.
 */
package com.dravorio.game.box.game

import com.google.android.gms.ads.MobileAds

class MobileAdsInitTask(private val app: App) {
    suspend fun run() {
        MobileAds.initialize(app.applicationContext, AdInitializationListener())
    }
}
