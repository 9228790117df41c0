/*
 * Checks three AppUtil behaviours: summing doubles into a BigDecimal, formatting doubles as plain
 * text, and judging from the activity_channel string whether a channel is not natural.
 */
package com.obraren.game.base.util

import android.app.Application
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.obraren.game.base.consts.GlobalConfig
import com.torrerix.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    @Test
    fun sumKeepsFiveDecimalsRoundedHalfUp() {
        // 1.000005 + 2.0 + 0.25 = 3.250005, which rounds half up to 3.25001. BigDecimal equals
        // compares scale, so 1.5 must come back as 1.50000.
        assertEquals(BigDecimal("3.25001"), AppUtil.computeDoubleListSum(listOf(1.000005, 2.0, 0.25)))
        assertEquals(BigDecimal("1.50000"), AppUtil.computeDoubleListSum(listOf(1.5)))
    }

    @Test
    fun formatHasNoGroupingAndAtMostTheGivenDecimals() {
        // No grouping commas, decimals limited to the given count, and trailing zeros dropped, so
        // 3.0 gives 3.
        assertEquals("1234567.89", AppUtil.keXueShuDoubleToString(1234567.891, 2))
        assertEquals("3", AppUtil.keXueShuDoubleToString(3.0, 2))
        assertEquals("0.5", AppUtil.keXueShuDoubleToString(0.5, 3))
    }

    private fun withChannel(channel: String): Boolean {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Overrides only activity_channel lookups; installing it through GlobalConfig.APPLICATION
        // makes AppUtil read the given channel.
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = if (id == R.string.activity_channel) channel else super.getString(id)
        }
        GlobalConfig.APPLICATION = object : Application() {
            override fun getResources() = resources
        }
        return AppUtil.isNotNatureChannel
    }

    @Test
    fun channelsFrom200AreNotNatural() {
        // The first read uses the real resources. 199 stays natural, while 200 and above count as
        // not natural.
        assertFalse(AppUtil.isNotNatureChannel)
        assertFalse(withChannel("199"))
        assertTrue(withChannel("200"))
        assertTrue(withChannel("1050"))
    }
}
