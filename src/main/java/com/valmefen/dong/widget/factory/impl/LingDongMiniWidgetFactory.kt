/*
 * Draws a small widget with the image from widget.img and a label from widget.name. Only the image
 * responds to taps, opening the base factory's intent with no action.
 */
package com.valmefen.dong.widget.factory.impl

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.valmefen.dong.R

class LingDongMiniWidgetFactory : LingDongBaseWidgetFactory() {
    override fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.layout_custom_img_widget_mini)
        views.setImageViewResource(R.id.iv_img, widget.img)

        views.setTextViewText(R.id.tv_name, widget.name)
        views.setOnClickPendingIntent(R.id.iv_img, builtIntent(context, null))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
