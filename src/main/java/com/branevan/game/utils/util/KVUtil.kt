/*
 * Wraps one private SharedPreferences file holding int and string values; each getInstance call
 * builds a new wrapper over the same file.
 */
package com.branevan.game.utils.util

import android.content.Context
import android.content.SharedPreferences

/** Key-value store of the app, kept in SharedPreferences. */
class KVUtil private constructor(context: Context) {

    /**
     * The application context keeps an Activity from being held.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    /**
     * apply writes to disk asynchronously, while later reads already see the new value.
     */
    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * A stored null still comes back as defValue, so the result is never null.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val FILE_NAME = "kv_util"

        @JvmStatic
        fun getInstance(context: Context): KVUtil = KVUtil(context)
    }
}
