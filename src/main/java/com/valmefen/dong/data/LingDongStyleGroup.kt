/*
 * Holds a nullable style list; the change flag is private and can be read only through canChange.
 */
package com.valmefen.dong.data

/**
 * 一组可切换的组件样式
 */
data class LingDongStyleGroup(val styleList: List<LingDongStyleItem>?, private val change: Boolean) {
    fun canChange() = change
}

data class LingDongStyleItem(val styleName: String?, val largeSizeStyleIcon: String?)
