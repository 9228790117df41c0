/*
 * Points the app at a local HttpServer by writing its URL to KVUtil under "bus_server_url"; the
 * tests expect their line requests to arrive there. Each request body is queued in requests for
 * the tests to inspect. The handler then blocks on hold and answers 500 with no body. The search
 * test opens hold at once, while the detail test leaves it closed until stop().
 */
package com.torrerix.bus.ui.activity

import com.torrerix.bus.resetDatabase
import com.torrerix.bus.waitUntil
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.branevan.game.utils.util.KVUtil
import com.obraren.tools.dao.AppDatabase
import com.obraren.tools.dao.entity.BusInfo
import com.sun.net.httpserver.HttpServer
import com.torrerix.bus.BusApplication
import com.torrerix.bus.ui.adapter.BusStationListAdapter
import com.torrerix.bus.viewmodel.BusRecordViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.StringDecoder
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Line search and detail; the detail's live-arrival request is held unanswered (its answer stops at a hidden colour). */
@RunWith(RobolectricTestRunner::class)
class BusLinesTest {
    private val app get() = ApplicationProvider.getApplicationContext<BusApplication>()
    /**
     * Bound to port 0, so the system picks a free port, which is read back from server.address.
     */
    private lateinit var server: HttpServer
    /**
     * Thread-safe, because handler threads put bodies while the test thread polls them.
     */
    private val requests = LinkedBlockingQueue<String>()
    /**
     * One countDown releases every handler waiting now and lets later ones pass straight through.
     */
    private val hold = CountDownLatch(1)
    private val opened = mutableListOf<ActivityController<BusDetailActivity>>()

    @Before
    fun start() {
        resetDatabase()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A pooled executor keeps one blocked handler from stopping later requests from being
        // received.
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/bus") { ex ->
            requests.put(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            hold.await()
            // A length of -1 sends the 500 with no response body.
            ex.sendResponseHeaders(500, -1)
        }
        server.start()
        KVUtil.getInstance(app).putString("bus_server_url", "http://127.0.0.1:${server.address.port}/bus")
    }

    @After
    fun stop() {
        // Opened detail screens are destroyed first. Opening hold then lets blocked handlers
        // return before stop(0) shuts the server down without waiting.
        opened.forEach { it.pause().stop().destroy() }
        hold.countDown()
        server.stop(0)
    }

    private fun open(line: BusInfo): BusDetailActivity {
        val intent = Intent(app, BusDetailActivity::class.java).putExtra(StringDecoder.huren(""), line)
        // Each controller is kept so stop() can destroy it.
        return Robolectric.buildActivity(BusDetailActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /**
     * Reads every position through BusStationListAdapter.getItem.
     */
    private fun stations(activity: BusDetailActivity) =
        activity.binding.rcyView.adapter!!.let { a -> (0 until a.itemCount).map { (a as BusStationListAdapter).getItem(it) } }


    @Test
    fun searchSendsTheTypedLineAndShowsTheEmptyView() {
        // Opening hold here makes the search request fail at once with 500, which must end in the
        // empty view.
        hold.countDown()
        // One stored history line makes the screen open with one row and the empty view hidden.
        BusRecordViewModel().addSearchHistory(BusInfo(busStation = "1路", city = "深圳"))
        val intent = Intent(app, BusSearchActivity::class.java).putExtra(StringDecoder.huren(""), "深圳")
        val activity = Robolectric.buildActivity(BusSearchActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.rcyView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        activity.binding.edtSearch.setText("3路")
        // The search action is sent as a keyboard would send it, and the request body must contain
        // the typed line.
        activity.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(requests.poll(10, TimeUnit.SECONDS)!!.contains("3路"))
        waitUntil { activity.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.rcyView.visibility)
    }

    @Test
    fun showsTheLineAsksForArrivalsAndBookmarksIt() {
        // The forward route has three stops and the return route two, so switching direction
        // changes the list size.
        val line = BusInfo(busStation = "3路", runningTime = "6:00-22:00", ticketPrice = "2", startEndRoute = "东站",
            endStartRoute = "西站", startEndRouteInfo = "东站,中山路,西站", endStartRouteInfo = "西站,东站", city = "深圳")
        val activity = open(line)
        assertEquals("3路", activity.binding.tvTitle.text.toString())
        assertEquals("6:00-22:00", activity.binding.tvRouteTime.text.toString())
        // Only the end of the price text is checked; any prefix is allowed.
        assertTrue(activity.binding.tvPrice.text.endsWith("2"))
        assertEquals("东站,中山路,西站".split(StringDecoder.huren("")), stations(activity).map { it.stationName })
        // The stop shown is the last of the current direction: "西站" going forward, then "东站" after
        // the switch.
        assertEquals("西站", activity.binding.tvWaitStation.text.toString())
        // Opening the detail sends one arrival request, and switching direction sends another;
        // both stay blocked on hold.
        assertNotNull(requests.poll(10, TimeUnit.SECONDS))

        activity.binding.btnChangeDirection.performClick()
        assertEquals("东站", activity.binding.tvWaitStation.text.toString())
        assertEquals("西站,东站".split(StringDecoder.huren("")).size, stations(activity).size)
        assertNotNull(requests.poll(10, TimeUnit.SECONDS))

        assertTrue(activity.binding.btnCollect.isEnabled)
        activity.binding.btnCollect.performClick()
        // The button turns disabled at once, before the bookmark row is confirmed in Room.
        assertFalse(activity.binding.btnCollect.isEnabled)
        val dao = AppDatabase.getPersonRoomDatabase(app).busDao()
        waitUntil { dao.getCollect("深圳", "3路").isNotEmpty() }
        assertEquals(listOf("3路"), runBlocking { dao.getAllCollect().first() }.map { it.busStation })

        // A new detail for the bookmarked line opens disabled, while the same line under another
        // name opens enabled.
        assertFalse(open(line).binding.btnCollect.isEnabled)
        assertTrue(open(line.copy(busStation = "5路")).binding.btnCollect.isEnabled)
    }
}
