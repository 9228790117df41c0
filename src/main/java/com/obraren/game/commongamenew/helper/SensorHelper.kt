/*
 * Builds JSONObject property sets and hands them to SensorDataUtil, either as tracked events or as
 * registered user properties. Every property key and event name comes from StringDecoder.
 */
package com.obraren.game.commongamenew.helper

import com.branevan.game.business.util.SensorDataUtil
import com.obraren.game.commongamenew.data.LocalDataManager
import org.json.JSONObject
import unnamed.StringDecoder

object SensorHelper {

    fun trackApp(name: String, style: String?=null, state: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), name)
        // The style property is added only when style is non-null, so the event otherwise carries
        // name and state alone.
        style?.let {
            properties.put(StringDecoder.decode(""), style)
        }
        properties.put(StringDecoder.decode(""), state)
        SensorDataUtil.trackEvent(StringDecoder.decode(""), properties)
    }

    /**
     * 记录新用户首次打开的tab
     */
    fun trackNewUserFirstTab(tab: String){
        if (LocalDataManager.getNewUserState()) {
            // The new-user flag is cleared before registering, so only the first tab after that
            // state is recorded and later calls do nothing.
            LocalDataManager.setNewUserState(false)

            //注册属性
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""),tab)
            SensorDataUtil.registerUserProperties(properties, true)
        }
    }

    fun trackPush(status: String, content: String, time: String?=null){
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""),status)
        properties.put(StringDecoder.decode(""),content)
        // Like style above, time is included only when supplied.
        time?.let {
            properties.put(StringDecoder.decode(""),time)
        }
        SensorDataUtil.trackEvent(StringDecoder.decode(""), properties)
    }
}
