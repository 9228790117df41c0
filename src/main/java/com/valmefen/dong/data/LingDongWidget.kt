/*
 * Describes one widget by its provider class and factory. Only style can be reassigned, and
 * changing it alters equals and hashCode.
 */
package com.valmefen.dong.data

import com.valmefen.dong.widget.factory.ILingDongWidgetFactory
import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider

data class LingDongWidget(
    val clazz: Class<out LingDongBaseWidgetProvider>,
    var style: String,
    val requestCode: Int,
    val img: Int,
    val common: Boolean,
    val mini: Boolean,
    val factory: ILingDongWidgetFactory,
    val name: String
)
