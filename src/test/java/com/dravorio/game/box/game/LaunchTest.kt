/*
 * Checks the welcome count-down after the config reply. Five seconds of main-looper time put the
 * progress bar near half. By 11 seconds the screen has started Home and is finishing.
 */
package com.dravorio.game.box.game

import com.dravorio.game.box.game.page.home.HomeActivity
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LaunchTest : AppTest() {
    @Test
    fun welcomeGoesHomeAfterTheCountDown() {
        val welcome = build(WelcomeActivity::class.java).setup().get()
        waitFor("config reply") { welcome.configReady }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(welcome.binding.progressBar.progress in 40..60)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
