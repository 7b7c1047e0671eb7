/*
 * Drives the app as a launcher start would. It builds the welcome screen from the package's launch
 * intent and waits for the config reply. It then advances the main looper 10 seconds past the
 * count-down, builds Home from the intent the welcome screen started, and prints the banner game
 * and each grid cell.
 */
package com.dravorio.game.box.game

import android.os.Looper
import com.dravorio.game.box.game.page.home.HomeActivity
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start (not a test): the stub API server, the real App and the manifest's launcher activity
 * under Robolectric, through the welcome flow to Home, which then prints the games it lists.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
class AppStart : AppTest() {
    @Test
    fun start() {
        println("API server: ${server.baseUrl()}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = build(WelcomeActivity::class.java, launch).setup().get()
        waitFor("the config reply") { welcome.configReady }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // This is the intent the welcome flow started, so Home is built with the same extras it
        // would get in the app.
        val next = shadowOf(app).nextStartedActivity
        val home = build(HomeActivity::class.java, next).setup().get()
        waitFor("the game list") { home.recommendList.isNotEmpty() }
        println("Home, banner game: ${home.bannerGame?.name}")
        home.recommendList.forEachIndexed { i, game ->
            println("Home, grid ${i + 1}: " + if (game.isNative) "(native ad slot)" else game.name)
        }
    }
}
