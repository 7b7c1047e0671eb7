package com.dravorio.game.box.game.page.welcome

import androidx.constraintlayout.helper.widget.a_2
import com.google.android.gms.ads.MobileAds
import com.dravorio.game.box.game.AdInitializationListener

suspend fun WelcomeActivity.initMobileAds() {
  MobileAds.initialize(this@initMobileAds, AdInitializationListener())

  // runOnUiThread runs this at once on the main thread, otherwise posts it there.
  runOnUiThread(a_2(this, 9))
}
