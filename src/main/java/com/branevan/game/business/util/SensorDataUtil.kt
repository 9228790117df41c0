/*
 * Forwards events and user profile properties to the Sensors Analytics SDK's shared instance.
 */
package com.branevan.game.business.util

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorDataUtil {
    fun trackEvent(eventName: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    /**
     * With once true, profileSetOnce keeps any value already on the profile; otherwise profileSet
     * overwrites it.
     */
    fun registerUserProperties(properties: JSONObject, once: Boolean) {
        if (once) {
            SensorsDataAPI.sharedInstance().profileSetOnce(properties)
        } else {
            SensorsDataAPI.sharedInstance().profileSet(properties)
        }
    }
}
