/*
 * Reaches an optional activation SDK only through reflection, so the app runs with or without that
 * SDK on the classpath. findActiveSdk resolves the class by name, getInstance obtains its instance
 * from a static method, and the public calls then invoke methods on that instance; each failure is
 * printed and becomes null, false or a no-op.
 */
package com.valmefen.dong.active.utils

import android.content.Context

import me.weishu.reflection.Reflection

import unnamed.StringDecoder

/**
 * @FileName: com.valmefen.dong.active.utils.LingDongActiveUtil
 * @Description:激活sdk工具类
 */
object LingDongActiveUtil {

    fun unseal(context: Context?) {
        Reflection.unseal(context)
    }

    private fun findActiveSdk(): Class<*>? {
        return try {
            Class.forName(StringDecoder.huren(""))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    fun hasActiveSdk(): Boolean {
        try {
            return findActiveSdk() != null
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The flag picks the overload: true calls the method taking a Context, false calls the
     * no-argument one. If the SDK class is absent, nothing happens.
     */
    fun initActiveSdk(context: Context, isNotNatureUser: Boolean) {
        val clazz = findActiveSdk()
        if (clazz != null) {
            try {
                val instance = getInstance(clazz)
                if (isNotNatureUser) {
                    clazz.getMethod(StringDecoder.huren(""), Context::class.java)
                        .invoke(instance, context)
                } else {
                    clazz.getMethod(StringDecoder.huren("")).invoke(instance)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isActiveBySdk(): Boolean {
        val clazz = findActiveSdk()
        if (clazz != null) {
            try {
                val instance = getInstance(clazz)
                // The result is cast to Boolean, so a null or non-Boolean result throws and ends
                // in false.
                return clazz.getMethod(StringDecoder.huren("")).invoke(instance) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    private fun getInstance(clazz: Class<*>): Any? {
        try {
            // This is invoked with a null receiver, so the target method must be static.
            return clazz.getMethod(StringDecoder.huren("")).invoke(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
