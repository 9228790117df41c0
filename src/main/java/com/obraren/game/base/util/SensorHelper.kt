/*
 * Sends analytics events through SensorDataUtil.trackEvent. Each method builds a new JSONObject
 * holding the title, plus the button text for clicks. Keys and event names come from
 * StringDecoder.huren. Show methods send one property and click methods send two.
 */
package com.obraren.game.base.util

import com.branevan.game.business.util.SensorDataUtil
import org.json.JSONObject
import unnamed.StringDecoder

/**
 * 神插辅助工具
 *
 */
object SensorHelper {

    fun trackPageShow(title: String) {
        // A new object per call, so no properties carry over between events.
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.huren(""), title)
        SensorDataUtil.trackEvent(StringDecoder.huren(""), jsonObject)
    }

    fun trackPageClick(title: String, btnText: String) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.huren(""), title)
        jsonObject.put(StringDecoder.huren(""), btnText)
        SensorDataUtil.trackEvent(StringDecoder.huren(""), jsonObject)
    }

    fun trackDialogShow(title: String) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.huren(""), title)
        SensorDataUtil.trackEvent(StringDecoder.huren(""), jsonObject)
    }

    fun trackDialogClick(title: String, btnText: String) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.huren(""), title)
        jsonObject.put(StringDecoder.huren(""), btnText)
        SensorDataUtil.trackEvent(StringDecoder.huren(""), jsonObject)
    }
}
