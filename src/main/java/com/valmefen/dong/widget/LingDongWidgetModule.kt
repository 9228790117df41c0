/*
 * Shared module for widgets: param is built lazily on first access, and launchClazz must be set
 * before it is read. getStyleByType returns null for types that have no group.
 */
package com.valmefen.dong.widget

import com.valmefen.dong.data.LingDongStyleGroup
import com.valmefen.dong.widget.param.LingDongWidgetParam

class LingDongWidgetModule {
    // 延迟创建：LingDongWidgetParam 与 LingDongWidgetProviderHelper 初始化时互相引用
    val param: LingDongWidgetParam by lazy { LingDongWidgetParam() }

    lateinit var launchClazz: Class<*>

    private val styleGroups = mapOf<String, LingDongStyleGroup>()

    fun getStyleByType(type: String): LingDongStyleGroup? = styleGroups[type]

    companion object {
        val instance = LingDongWidgetModule()
    }
}
