package com.branevan.game.data.callback

import org.json.JSONObject

/** Receives the bus server's answer, off the main thread. */
interface DataCallback {
    fun callback(jsonObject: JSONObject)
}
