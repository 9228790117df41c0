/*
 * Drives the NFC help list on a tall screen and checks four things: all ten topics are laid out,
 * tapping the fifth starts the detail activity, that detail shows the topic's content, and each
 * back button finishes its own activity.
 */
package com.torrerix.bus.ui.activity

import android.os.Looper
import com.torrerix.bus.ui.adapter.NfcHelpAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NfcHelpTest {
    @Test
    fun helpListShowsTenTopicsAndTappingOneOpensItsDetail() {
        val list = Robolectric.buildActivity(NfcHelpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.binding.rvList
        assertEquals(10, rows.adapter!!.itemCount)
        assertEquals(10, rows.childCount)
        rows.getChildAt(4).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(NfcHelpDetailActivity::class.java.name, started.component!!.className)

        // The detail is built from the intent the list started, so it sees exactly the extras the
        // click put there.
        val detail = Robolectric.buildActivity(NfcHelpDetailActivity::class.java, started).setup().get()
        val item = (rows.adapter as NfcHelpAdapter).getItem(4)
        // The detail shows the item's content after three leading spaces.
        assertEquals("   " + item.content, detail.binding.tvDesc.text.toString())
        detail.binding.btnBack.performClick()
        assertTrue(detail.isFinishing)
        list.binding.btnBack.performClick()
        assertTrue(list.isFinishing)
    }
}
