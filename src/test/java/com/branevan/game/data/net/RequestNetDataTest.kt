/*
 * Exercises RequestNetData.postRequest under Robolectric against a throwaway HTTP server on a free
 * loopback port. serve starts the server and records each request's method and body in a queue.
 * post stores the URL in KVUtil under bus_server_url, sends the request and waits up to 20 seconds
 * for the callback, returning its JSON and thread. stop shuts the current server after each test.
 */
package com.branevan.game.data.net

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.utils.util.KVUtil
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RequestNetDataTest {
    private var server: HttpServer? = null
    private val received = LinkedBlockingQueue<String>()

    @After
    fun stop() {
        server?.stop(0)
    }

    private fun serve(status: Int, answer: String): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/bus") { ex ->
            received.put(ex.requestMethod + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val bytes = answer.toByteArray()
            // Declaring the exact body length before writing, then closing the stream through use,
            // completes the exchange.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/bus"
    }

    private fun post(url: String, request: JSONObject): Pair<JSONObject, Thread> {
        KVUtil.getInstance(ApplicationProvider.getApplicationContext()).putString("bus_server_url", url)
        val latch = CountDownLatch(1)
        var answer: Pair<JSONObject, Thread>? = null
        RequestNetData.postRequest(request, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                // Set on the callback's thread; calling countDown after it makes the value visible
                // to the waiting test thread.
                answer = jsonObject to Thread.currentThread()
                latch.countDown()
            }
        })
        assertTrue("no callback", latch.await(20, TimeUnit.SECONDS))
        return answer!!
    }

    @Test
    fun postsJsonAndHandsTheAnswerToTheCallback() {
        val url = serve(200, """{"code":200,"data":{"lines":["1","2"]}}""")
        val (answer, thread) = post(url, JSONObject().put("city", "Shenzhen").put("page", 1))

        // limit 2 splits only at the first space, so any spaces inside the JSON body stay in body.
        val (method, body) = received.poll(5, TimeUnit.SECONDS)!!.split(" ", limit = 2)
        assertEquals("POST", method)
        assertEquals("Shenzhen", JSONObject(body).getString("city"))
        assertEquals(1, JSONObject(body).getInt("page"))
        assertEquals(200, answer.getInt("code"))
        assertEquals(2, answer.getJSONObject("data").getJSONArray("lines").length())
        assertNotSame(Looper.getMainLooper().thread, thread)
    }

    @Test
    fun failuresStillCallBackWithoutSuccessCode() {
        // Binding and then closing a socket yields a port nothing listens on, so this request
        // fails without reaching any server.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(0, post("http://127.0.0.1:$closedPort/bus", JSONObject()).first.length())
        val url = serve(500, """{"code":200}""")
        assertEquals(0, post(url, JSONObject()).first.length())
        server!!.stop(0)
        assertEquals(0, post(serve(200, "<html>busy</html>"), JSONObject()).first.length())
        // Only the 500 and HTML requests reached a server, and the closed-port one never did, so
        // two entries were recorded.
        assertEquals(2, received.size)
    }
}
