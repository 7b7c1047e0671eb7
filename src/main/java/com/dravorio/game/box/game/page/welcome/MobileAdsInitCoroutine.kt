package com.dravorio.game.box.game.page.welcome

import app.callback.ListenerDispatcher
import com.google.android.gms.ads.MobileAds
import com.dravorio.game.box.game.AdInitializationListener

suspend fun WelcomeActivity.initMobileAds() {
  MobileAds.initialize(this@initMobileAds, AdInitializationListener())

  // runOnUiThread runs this at once on the main thread, otherwise posts it there.
  runOnUiThread(ListenerDispatcher(this, 9))
}
