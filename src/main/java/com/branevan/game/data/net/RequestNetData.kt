/*
 * Sends a JSON body by HTTP POST and hands the parsed JSON answer to a callback on a background
 * thread. postRequest resolves the address, serialises the request, then queues post on a shared
 * pool. post turns every failure (network, status or parse) into an empty JSONObject, so callbacks
 * never see an exception.
 */
package com.branevan.game.data.net

import com.branevan.game.data.callback.DataCallback
import com.branevan.game.utils.util.KVUtil
import com.obraren.game.base.consts.GlobalConfig
import com.torrerix.bus.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** Posts requests to the bus server; the address is the setting "bus_server_url". */
object RequestNetData {
    private const val KEY_SERVER_URL = "bus_server_url"
    /**
     * Daemon threads keep pending requests from holding the process alive; the cached pool reuses
     * idle threads.
     */
    private val executor = Executors.newCachedThreadPool { Thread(it, "bus-net").apply { isDaemon = true } }

    /** Calls back off the main thread with the server's JSON, or an empty object when the request fails. */
    fun postRequest(request: JSONObject, callback: DataCallback) {
        val app = GlobalConfig.APPLICATION
        // A value stored under bus_server_url wins over the built-in string resource.
        val url = KVUtil.getInstance(app).getString(KEY_SERVER_URL, app.getString(R.string.bus_server_url))
        // Serialised on the caller's thread, so later edits to request do not change what is sent.
        val body = request.toString()
        executor.execute { callback.callback(post(url, body)) }
    }

    private fun post(url: String, body: String): JSONObject = try {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            // Exceeding either timeout throws, and the caller gets an empty object.
            conn.connectTimeout = 5000
            conn.readTimeout = 10000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            // Any status outside 200..299 gives an empty object, the same as a network error.
            if (conn.responseCode in 200..299) {
                JSONObject(conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
            } else {
                JSONObject()
            }
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        JSONObject()
    }
}
