/*
 * Tests the setChangeTextSizeAndColorAndIcon extension by setting text on one AppCompatTextView
 * and reading back the spans it attached. Spans are compared as sets of start, end and one chosen
 * value.
 */
package com.obraren.game.base.util.Ext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.test.core.app.ApplicationProvider
import com.torrerix.bus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppCompatTextViewExtTest {
    private val view = AppCompatTextView(ApplicationProvider.getApplicationContext())

    /**
     * The default value of 0 makes only span positions count, for span types with nothing else to
     * compare.
     */
    private fun <T> spans(type: Class<T>, value: (T) -> Any = { 0 }): Set<Triple<Int, Int, Any>> {
        val text = view.text as Spanned
        return text.getSpans(0, text.length, type).map { Triple(text.getSpanStart(it), text.getSpanEnd(it), value(it)) }.toSet()
    }

    @Test
    fun setsIconsDefaultColourBoldAndTheChangedPart() {
        view.setChangeTextSizeAndColorAndIcon("#共12条#", R.mipmap.ic_bus_station_start, R.mipmap.ic_bus_station_end,
            "12", Color.RED, 40, true, Color.BLACK)
        assertEquals("#共12条#", view.text.toString())
        // In #共12条#, the characters at 0 and 5 become the two icons. 12 sits at 2–4 and alone gets
        // red and size 40.
        assertEquals(setOf(Triple(0, 1, 0), Triple(5, 6, 0)), spans(ImageSpan::class.java))
        assertEquals(setOf(Triple(0, 6, Color.BLACK), Triple(2, 4, Color.RED)), spans(ForegroundColorSpan::class.java) { it.foregroundColor })
        // Bold covers 0–2 and the changed 2–4, but not the trailing 4–6.
        assertEquals(setOf(Triple(0, 2, Typeface.BOLD), Triple(2, 4, Typeface.BOLD)), spans(StyleSpan::class.java) { it.style })
        assertEquals(setOf(Triple(2, 4, 40)), spans(AbsoluteSizeSpan::class.java) { it.size })
    }

    @Test
    fun missingChangedPartBoldsAllAndNoBoldLeavesStyleAlone() {
        // 99 does not occur in 共12条, so the whole four-character text is bolded and coloured
        // black, with no size or icon spans.
        view.setChangeTextSizeAndColorAndIcon("共12条", changeText = "99", changeTextColor = Color.RED, changeTextSize = 40,
            changeTextStyleBold = true, defaultTextColor = Color.BLACK)
        assertEquals(setOf(Triple(0, 4, Typeface.BOLD)), spans(StyleSpan::class.java) { it.style })
        assertEquals(setOf(Triple(0, 4, Color.BLACK)), spans(ForegroundColorSpan::class.java) { it.foregroundColor })
        assertEquals(emptySet<Any>(), spans(AbsoluteSizeSpan::class.java) + spans(ImageSpan::class.java))

        // Setting new text drops the first call's spans. Without changeTextStyleBold no StyleSpan
        // appears, and 12 at 1–3 turns red.
        view.setChangeTextSizeAndColorAndIcon("共12条", changeText = "12", changeTextColor = Color.RED, defaultTextColor = Color.BLACK)
        assertEquals(emptySet<Any>(), spans(StyleSpan::class.java))
        assertEquals(setOf(Triple(0, 4, Color.BLACK), Triple(1, 3, Color.RED)), spans(ForegroundColorSpan::class.java) { it.foregroundColor })
    }
}
