/*
 * Runs the lines tab against a local HTTP server. Before each test, a server starts on a free
 * port, its URL is stored under bus_server_url through KVUtil, and every request body it receives
 * is put in a queue. launchRoutes brings up MainActivity and returns its BusRouteFragment. The
 * tests then wait on the queue to learn that the fragment asked for lines, check that the empty
 * answer reaches both the view model and the list, and check that the buttons refresh or start
 * their pages.
 */
package com.torrerix.bus.ui.fragment

import com.torrerix.bus.waitUntil
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.branevan.game.utils.util.KVUtil
import com.obraren.tools.ContentFragment
import com.sun.net.httpserver.HttpServer
import com.torrerix.bus.BusApplication
import com.torrerix.bus.MainActivity
import com.torrerix.bus.ui.activity.BusCollectActivity
import com.torrerix.bus.ui.activity.BusSearchActivity
import com.torrerix.bus.ui.activity.SelectCityActivity
import com.torrerix.bus.viewmodel.BusMainViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BusRouteTest {
    /**
     * Read on each use, so it gives the application of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BusApplication>()
    private lateinit var server: HttpServer
    /**
     * Filled on the server's thread; being a blocking queue, it lets tests wait for a request with
     * a timeout.
     */
    private val received = LinkedBlockingQueue<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; the chosen one is read back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/bus") { ex ->
            received.put(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            // The answer is an empty JSON object, which the tests expect to become an empty line
            // list.
            val bytes = "{}".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The URL has to be stored before the activity starts, and every test launches only after
        // this.
        KVUtil.getInstance(app).putString("bus_server_url", "http://127.0.0.1:${server.address.port}/bus")
    }

    @After
    fun stopServer() {
        // Stops with no delay so the port is released between tests.
        server.stop(0)
    }


    private fun launchRoutes(): BusRouteFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.supportFragmentManager.fragments.filterIsInstance<ContentFragment>().single()
        return content.childFragmentManager.fragments.filterIsInstance<BusRouteFragment>().single()
    }

    @Test
    fun linesOfTheCityComeBackEmpty() {
        val fragment = launchRoutes()
        // Waits up to 20 seconds for the request made on another thread; null means none was sent.
        val request = received.poll(20, TimeUnit.SECONDS)
        assertNotNull("no request reached the server", request)
        // Parsing throws if the body is not a JSON object, which fails the test.
        JSONObject(request!!)
        val lines = ViewModelProvider(fragment).get(BusMainViewModel::class.java).busLiveData
        waitUntil { lines.value != null }
        assertEquals(0, lines.value!!.size)
        assertEquals(0, fragment.binding.rvBug.adapter!!.itemCount)
    }

    @Test
    fun buttonsRefreshAndOpenTheirPages() {
        val fragment = launchRoutes()
        // Takes the first load off the queue so the next poll can only see the refresh's request.
        assertNotNull(received.poll(20, TimeUnit.SECONDS))
        fragment.binding.tvRefresh.performClick()
        assertNotNull("refresh did not ask again", received.poll(20, TimeUnit.SECONDS))

        val started = shadowOf(app)
        // Clears the startup launches, so each nextStartedActivity is the one the last click
        // started.
        started.clearNextStartedActivities()
        fragment.binding.tvCollect.performClick()
        assertEquals(BusCollectActivity::class.java.name, started.nextStartedActivity.component!!.className)
        fragment.binding.tvSearchTip.performClick()
        val search = started.nextStartedActivity
        assertEquals(BusSearchActivity::class.java.name, search.component!!.className)
        val extras = search.extras!!
        // The search page gets the shown city in some string extra; the test does not fix the key.
        assertTrue(extras.keySet().any { extras.getString(it) == fragment.binding.tvCity.text.toString() })
        fragment.binding.tvCity.performClick()
        assertEquals(SelectCityActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }
}
