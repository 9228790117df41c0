// Stand-in for FreeReflection (not served): there is no hidden-API restriction to lift here, so it reports success (0).
package me.weishu.reflection

import android.content.Context

object Reflection {
    fun unseal(context: Context?): Int = 0
}
