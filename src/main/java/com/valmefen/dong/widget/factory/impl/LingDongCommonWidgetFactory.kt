/*
 * Draws the widget as one image from widget.img and makes the image open the base factory's
 * intent, with no action set.
 */
package com.valmefen.dong.widget.factory.impl

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.valmefen.dong.R

class LingDongCommonWidgetFactory : LingDongBaseWidgetFactory() {
    override fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.layout_custom_img_widget)
        views.setImageViewResource(R.id.iv_img, widget.img)
        views.setOnClickPendingIntent(R.id.iv_img, builtIntent(context, null))

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
