/*
 * Runs two helpers under Robolectric. HighPriceSplashAdHelper, with no ad to show, must call each
 * splash callback exactly once with 0 and report the first splash as failed rather than complete.
 * SensorHelper.trackNewUserFirstTab must clear the new-user flag on its first call and leave it
 * cleared afterwards.
 */
package com.obraren.game.commongamenew.helper

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.obraren.game.commongamenew.data.LocalDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun splashesWithoutAnAdCallBackZero() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = HighPriceSplashAdHelper().apply { init(activity, FrameLayout(activity)) }
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        helper.showFirstHighPriceSplash("splash") { first += it }
        helper.showSecondSplash(FrameLayout(activity), "splash") { second += it }
        // Runs posted main-thread work so the callbacks have fired; each list must then hold a
        // single 0, so a repeated callback fails the test.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), first)
        assertEquals(listOf(0), second)
        assertTrue(helper.firstHighPriceSplashFail())
        assertFalse(helper.firstHighPriceSplashComplete())
    }

    @Test
    fun newUserFirstTabIsRegisteredOnce() {
        // Relies on a fresh app state in which the new-user flag starts out true.
        assertTrue(LocalDataManager.getNewUserState())
        SensorHelper.trackNewUserFirstTab("route")
        assertFalse(LocalDataManager.getNewUserState())
        // A later call with another tab does not restore the flag.
        SensorHelper.trackNewUserFirstTab("collect")
        assertFalse(LocalDataManager.getNewUserState())
    }
}
