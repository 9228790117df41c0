/*
 * Per-widget renderer: initWidget receives its LingDongWidget, and builtIntent wraps an action in
 * a PendingIntent. updateAppWidget redraws one widget id and is called once per id.
 */
package com.valmefen.dong.widget.factory

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import com.valmefen.dong.data.LingDongWidget

interface ILingDongWidgetFactory {
    fun initWidget(widget: LingDongWidget)

    fun builtIntent(context: Context, action: String?): PendingIntent

    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)
}
