/*
 * Tells device makers apart by comparing Build.MANUFACTURER, ignoring case, with a string returned
 * by StringDecoder.huren; each check is a stateless one-line function, so calls need no setup or
 * order.
 */
package com.valmefen.dong.utils

import android.os.Build
import unnamed.StringDecoder

object LingDongDeviceUtil {
    /**
     * A match decides true; the result rests wholly on what huren returns for its argument.
     */
    fun isXiaomiDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.huren(""), ignoreCase = true)
    fun isHuaweiDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.huren(""), ignoreCase = true)
    fun isOppoDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.huren(""), ignoreCase = true)
    fun isVivoDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.huren(""), ignoreCase = true)
    fun isOnePlusDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.huren(""), ignoreCase = true)
    fun isRealmeDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.huren(""), ignoreCase = true)
    /**
     * Multiple checks may share a result whenever huren returns equal strings for them.
     */
    fun isHonorDevice(): Boolean = Build.MANUFACTURER.equals(StringDecoder.huren(""), ignoreCase = true)
}
