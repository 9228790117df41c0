/*
 * Base for the widget providers: onUpdate finds the registered widget by the runtime subclass's
 * class name. It returns silently when none is registered; otherwise its factory redraws each id.
 */
package com.valmefen.dong.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.valmefen.dong.widget.helper.LingDongWidgetProviderHelper

abstract class LingDongBaseWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val factory = LingDongWidgetProviderHelper.getWidgetData(javaClass.name)?.factory ?: return
        appWidgetIds.forEach { factory.updateAppWidget(context, appWidgetManager, it) }
    }
}
