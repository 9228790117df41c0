/*
 * Holds the widget model that a concrete factory draws, and builds the click PendingIntent that
 * every subclass attaches to its views. initWidget must run before builtIntent or any subclass
 * reads widget, because the lateinit property throws until it is set. builtIntent targets the
 * start module's intent when one is given, otherwise the widget module's launch class. It tags the
 * intent with the widget's current style, so subclasses that change widget.style must do so before
 * calling it.
 */
package com.valmefen.dong.widget.factory.impl

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.start.LingDongStartModule
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.factory.ILingDongWidgetFactory
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

abstract class LingDongBaseWidgetFactory : ILingDongWidgetFactory {
    /**
     * Set only by initWidget. Subclasses read it for img, name, style, clazz and requestCode.
     */
    lateinit var widget: LingDongWidget

    override fun initWidget(widget: LingDongWidget) {
        this.widget = widget
    }

    //公共的builtIntent
    override fun builtIntent(context: Context, action: String?): PendingIntent {
        // Uses the start module's intent when it returns one, and falls back to an explicit intent
        // for launchClazz when it returns null.
        var intent = LingDongStartModule.instance.getPaymentActivityIntent(false)
        if(intent==null){
            intent = Intent(context, LingDongWidgetModule.instance.launchClazz)
        }
        intent.putExtra(StringDecoder.huren(""),StringDecoder.huren(""))
        // The style is read at call time, so a style written just before this call is the one that
        // is sent.
        intent.putExtra(StringDecoder.huren(""),widget.style)
        action?.let {
            intent.action=it
        }
        // Together with FLAG_CANCEL_CURRENT, an existing PendingIntent with this request code and
        // an equal intent is cancelled and replaced, so fresh extras take effect.
        val requestCode = widget.requestCode
        // The analytics helper is called before and after creation with the same arguments. Keep
        // the flags identical across all three calls.
        PushAutoTrackHelper.hookIntentGetActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent
    }
}
