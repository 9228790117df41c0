/*
 * Uses reflection to read a private field of a View, find a nested class of View whose name
 * matches, and set a field of that class on the read object to false. Any reflection failure is
 * printed and ignored.
 */
package com.torrerix.audit.utils

import android.view.View

import unnamed.StringDecoder

object TorreRixAuditViewUtil {
    fun cancelDebugLayout(view: View) {
        // Posting defers the work to the UI thread after the view's pending messages.
        view.post {
            try {
                val viewField = View::class.java.getDeclaredField(StringDecoder.huren(""))
                viewField.isAccessible = true
                //通过反射读取这个view的私有字段的值
                val fieldValue = viewField[view]


                //在View的内部类中查找名字匹配的类（取最后一个匹配）
                var innerClass: Class<*>? = null
                val classes = View::class.java.declaredClasses
                for (i in classes.indices) {
                    val name = classes[i].name
                    if (name.contains(StringDecoder.huren(""))) {
                        innerClass = classes[i]
                    }
                }
                if (innerClass != null) {
                    //得到该内部类里面的字段
                    val flagField = innerClass.getDeclaredField(StringDecoder.huren(""))

                    flagField.isAccessible = true

                    //将该字段的值设为false，不再显示布局边界框
                    flagField[fieldValue] = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
