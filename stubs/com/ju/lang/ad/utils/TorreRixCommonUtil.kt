// Stand-in for the ad helper's request header: a fresh JSON of the device's basic facts on each read.
package com.ju.lang.ad.utils

import android.os.Build
import com.obraren.game.base.consts.GlobalConfig
import org.json.JSONObject

object TorreRixCommonUtil {
    val requestHeader: JSONObject
        get() = JSONObject()
            .put("model", Build.MODEL)
            .put("manufacturer", Build.MANUFACTURER)
            .put("osVersion", Build.VERSION.RELEASE)
            .put("sdkInt", Build.VERSION.SDK_INT)
            .put("packageName", GlobalConfig.APPLICATION.packageName)
}
