/*
 * Covers bookmarks and search history. BusRecordViewModel writes lines to Room, the DAO flows are
 * read back with first(), and BusCollectActivity and BusSearchActivity must list them, delete one
 * through a confirm dialog and clear the history. The view model writes asynchronously, so each
 * step waits on the DAO or the adapter with waitUntil before the next. The database is dropped
 * before and after every test.
 */
package com.torrerix.bus.ui.activity

import com.torrerix.bus.resetDatabase
import com.torrerix.bus.waitUntil
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.obraren.tools.dao.AppDatabase
import com.obraren.tools.dao.entity.BusInfo
import com.torrerix.bus.BusApplication
import com.torrerix.bus.R
import com.torrerix.bus.ui.adapter.BusCollectListAdapter
import com.torrerix.bus.ui.adapter.BusSearchListAdapter
import com.torrerix.bus.ui.dialog.ClearSearchHistoryDialog
import com.torrerix.bus.ui.dialog.DeleteCollectCheckDialog
import com.torrerix.bus.viewmodel.BusRecordViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookmarkHistoryTest {
    /**
     * Getters, so every use reaches the current singleton; a cached dao would still point at a
     * database closed by resetDatabase.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BusApplication>()
    private val dao get() = AppDatabase.getPersonRoomDatabase(app).busDao()

    @Before
    @After
    fun reset() = resetDatabase()

    /**
     * Only name and city vary; isBusCollect below tells lines apart by city as well as by name.
     */
    private fun line(name: String, city: String = "深圳") =
        BusInfo(busStation = name, runningTime = "6:00-22:00", startEndRoute = "A", endStartRoute = "B", city = city)


    /**
     * first() takes the flow's current value, so each call is a snapshot of the table, reduced to
     * line names.
     */
    private fun collects() = runBlocking { dao.getAllCollect().first() }.map { it.busStation }
    private fun history() = runBlocking { dao.getSearchHistory().first() }.map { it.busStation }

    @Test
    fun deleteABookmarkedLine() {
        val viewModel = BusRecordViewModel()
        viewModel.collectBus(line("1路"))
        viewModel.collectBus(line("2路"))
        // Both rows must exist before the activity opens; otherwise its first list could be short.
        waitUntil { collects().size == 2 }

        val activity = Robolectric.buildActivity(BusCollectActivity::class.java).setup().get()
        val list = activity.binding.rcyView
        val adapter = list.adapter as BusCollectListAdapter
        waitUntil { adapter.itemCount == 2 }
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
        // RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The position is looked up by name because the bookmark order is not asserted here.
        val position = adapter.data.indexOfFirst { it.busStation == "1路" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btn_delete).performClick()

        // The delete button opens this dialog; confirming must dismiss it and remove "1路" from
        // both Room and the adapter.
        val dialog = ShadowDialog.getLatestDialog() as DeleteCollectCheckDialog
        dialog.binding.btnConfirm.performClick()
        assertFalse(dialog.isShowing)
        waitUntil { collects() == listOf("2路") }
        assertEquals(listOf("2路"), adapter.data.map { it.busStation })
    }

    @Test
    fun clearTheSearchHistory() {
        val viewModel = BusRecordViewModel()
        viewModel.addSearchHistory(line("1路"))
        waitUntil { history().size == 1 }
        // Each add waits for the one before it, so the insertion order is fixed; the list then
        // shows the newest first, "2路" before "1路".
        viewModel.addSearchHistory(line("2路"))
        waitUntil { history().size == 2 }

        val activity = Robolectric.buildActivity(BusSearchActivity::class.java).setup().get()
        val adapter = activity.binding.rcyView.adapter as BusSearchListAdapter
        waitUntil { adapter.itemCount == 2 }
        assertEquals(listOf("2路", "1路"), adapter.data.map { it.busStation })
        assertEquals(View.VISIBLE, activity.binding.rcyView.visibility)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        // After clearing, the empty view replaces the list and the history table is empty.
        activity.binding.btnClearHistory.performClick()
        (ShadowDialog.getLatestDialog() as ClearSearchHistoryDialog).binding.btnConfirm.performClick()
        waitUntil { activity.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.rcyView.visibility)
        assertEquals(emptyList<String>(), history())
    }

    @Test
    fun oneLineStandsAsBookmarkAndInHistory() {
        val viewModel = BusRecordViewModel()
        viewModel.collectBus(line("1路"))
        waitUntil { collects().size == 1 }
        viewModel.addSearchHistory(line("1路"))
        waitUntil { history().size == 1 }
        viewModel.addSearchHistory(line("2路"))
        waitUntil { history().size == 2 }
        // Adding "1路" again moves it to the front instead of adding a duplicate, so the history
        // stays at two names.
        viewModel.addSearchHistory(line("1路"))
        waitUntil { history() == listOf("1路", "2路") }

        // History writes leave bookmarks alone. isBusCollect matches name and city, so "1路" in
        // another city counts as not bookmarked.
        assertEquals(listOf("1路"), collects())
        assertTrue(viewModel.isBusCollect(line("1路")))
        assertFalse(viewModel.isBusCollect(line("2路")))
        assertFalse(viewModel.isBusCollect(line("1路", city = "广州")))
    }
}
