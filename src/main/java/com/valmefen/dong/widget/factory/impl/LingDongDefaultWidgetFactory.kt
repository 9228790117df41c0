/*
 * Draws the default widget family, either as a remotely configured image style or as one of six
 * built-in layouts chosen by widget.clazz.name. updateAppWidget first asks the widget module for
 * styles. If styles exist and this widget is first in the inside-widget order, it writes the
 * chosen style name into widget.style, then loads the icon with Glide and pushes the views from
 * the callback. Otherwise a show method fills its layout from LingDongSdk.dataProvider, with local
 * fallbacks, and pushes it at once.
 */
package com.valmefen.dong.widget.factory.impl

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R
import com.valmefen.dong.utils.LingDongLocalDataUtil
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.helper.LingDongWidgetProviderHelper
import com.branevan.game.utils.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.random.Random
import unnamed.StringDecoder

/**
 * 小部件的文案都在这里进行显示
 */
@SuppressLint("RemoteViewLayout")
class LingDongDefaultWidgetFactory : LingDongBaseWidgetFactory() {
    /**
     * True only when this widget's class name equals entry 0 of the inside-widget order. This
     * expects that list to have at least one entry.
     */
    private fun isChangeWidget(): Boolean {
        return widget.clazz.name == LingDongWidgetModule.instance.param.getInsideWidgetOrder()[0]
    }
    /**
     * 充电桩类型，取不到金额时在本地生成一个金额
     */
    private fun showBatteryOne(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // If the provider or its value is null, a random whole number from 10 to 15 is shown,
        // because the upper bound 16 is exclusive.
        val money = LingDongSdk.dataProvider?.todayBatteryFees?:Random.nextInt(10, 16).toString()
        val views = RemoteViews(context.packageName, R.layout.ld_widget_battery_one)
        views.setTextViewText(R.id.tv_money, money)
        views.setTextViewText(R.id.tv_btn, StringDecoder.huren(""))
        views.setOnClickPendingIntent(R.id.ll_root, builtIntent(context, null))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * 充电桩第二种风格,取不到金额时在本地生成一个金额
     */
    private fun showBatteryTwo(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // The fallback range is 150 to 200 inclusive.
        val money = LingDongSdk.dataProvider?.currentMonthBatteryFees?:Random.nextInt(150, 201).toString()
        val views = RemoteViews(context.packageName, R.layout.ld_widget_battery_two)
        views.setTextViewText(R.id.tv_money, money)
        views.setTextViewText(R.id.tv_btn, StringDecoder.huren(""))
        views.setOnClickPendingIntent(R.id.rl_root, builtIntent(context, null))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * 公交卡类型
     */
    private fun showBusOne(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.ld_widget_bus_one)
        views.setOnClickPendingIntent(R.id.rl_root, builtIntent(context, null))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }


    /**
     * 第二种公交卡类型
     */
    private fun showBusTwo(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.ld_widget_bus_two)
        views.setOnClickPendingIntent(R.id.rl_root, builtIntent(context, null))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * 健康-第一种样式
     */
    private fun showHealthyOne(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val calorie=LingDongSdk.dataProvider?.calorie
        val todayCalorie=calorie?.todayCalorie?:0
        val recommendCalorie=calorie?.recommendCalorie?:1900
        // With the defaults this gives 1900 - 0 = 1900. It goes negative when today exceeds the
        // recommendation, for example 2000 today gives -100.
        val remainingCalorie = recommendCalorie-todayCalorie
        val views = RemoteViews(context.packageName, R.layout.ld_widget_healthy_one)
        views.setTextViewText(R.id.tv_value, remainingCalorie.toString())
        views.setTextViewText(R.id.tv_today_value, todayCalorie.toString())
        views.setTextViewText(R.id.tv_recommend, StringDecoder.huren("") + recommendCalorie + StringDecoder.huren(""))
        views.setOnClickPendingIntent(R.id.rl_root, builtIntent(context, null))
        // The bar's max is recommendCalorie and its progress is todayCalorie, so 950 of 1900 shows
        // half full.
        views.setProgressBar(
            R.id.pb_progress,
            recommendCalorie,
            todayCalorie,
            false
        )
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }


    /**
     * 健康-第二种样式
     */
    private fun showHealthyTwo(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val healthy=LingDongSdk.dataProvider?.healthy
        val sugar=healthy?.sugar?:StringDecoder.huren("")
        val shu=healthy?.shu?:StringDecoder.huren("")
        val suo=healthy?.suo?:StringDecoder.huren("")
        // The title is one of two decoded texts, picked by whether sugar equals a decoded marker.
        val title=StringDecoder.huren(if(sugar==StringDecoder.huren("")){
            ""
        }else{
            ""
        })
        val views = RemoteViews(context.packageName, R.layout.ld_widget_healthy_two)
        views.setTextViewText(R.id.tv_sugar, sugar)
        views.setTextViewText(R.id.tv_shu, shu)
        views.setTextViewText(R.id.tv_suo, suo)
        views.setTextViewText(R.id.tv_title, title)
        views.setOnClickPendingIntent(R.id.rl_root, builtIntent(context, null))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val styles=LingDongWidgetModule.instance.getStyleByType(StringDecoder.huren(""))
        // Any failing condition falls through to the built-in layouts below.
        if (styles!= null && !styles.styleList.isNullOrEmpty()&&isChangeWidget()){
            val views = RemoteViews(context.packageName, R.layout.layout_custom_img_widget)
            val styleList = styles.styleList!!
            var img=""
            var action: String? = null
            // An even componentsSwitch picks the second style. For example, switch 4, canChange
            // true and three styles give index 1, while switch 3 gives index 0. If the switch is
            // even but there is only one style, img stays empty and widget.style keeps its old
            // value.
            if(LingDongLocalDataUtil.componentsSwitch%2==0 && (styles.canChange()||styleList.size<=0)){
                if(styleList.size>1){
                    // This must be set before builtIntent, which copies widget.style into the
                    // intent.
                    widget.style=styleList[1].styleName?:StringDecoder.huren("")
                    img=styleList[1].largeSizeStyleIcon.toString()
                }

            }else{
                widget.style=styleList[0].styleName?:StringDecoder.huren("")
                img=styleList[0].largeSizeStyleIcon.toString()
            }
            // A click action is set only for styles that can change. Otherwise builtIntent leaves
            // the action unset.
            if(styles.canChange()){
                action=StringDecoder.huren("")
            }
            // The icon is scaled to 57×84 dp, converted to pixels. The views are captured and
            // pushed only in onResourceReady, so nothing is updated if the load fails.
            Glide.with(context).asBitmap().load(img)
                .override(DisplayUtil.dp2px(context, 57), DisplayUtil.dp2px(context, 84))
                .into(object : SimpleTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        views.setImageViewBitmap(R.id.iv_img, resource )
                        views.setOnClickPendingIntent(R.id.iv_img, builtIntent(context, action))
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                })
            // This returns right after starting the asynchronous load, so the built-in layouts are
            // skipped.
            return
        }
        // A class name that matches no case leaves the widget unchanged.
        when (widget.clazz.name) {
            LingDongWidgetProviderHelper.STYLE_ONE -> {
                showBatteryOne(context, appWidgetManager, appWidgetId)
            }
            LingDongWidgetProviderHelper.STYLE_TWO -> {
                showBatteryTwo(context, appWidgetManager, appWidgetId)
            }
            LingDongWidgetProviderHelper.STYLE_BUS_ONE -> {
                showBusOne(context, appWidgetManager, appWidgetId)
            }
            LingDongWidgetProviderHelper.STYLE_BUS_TWO -> {
                showBusTwo(context, appWidgetManager, appWidgetId)
            }
            LingDongWidgetProviderHelper.STYLE_HEALTHY_ONE -> {
                showHealthyOne(context, appWidgetManager, appWidgetId)
            }
            LingDongWidgetProviderHelper.STYLE_HEALTHY_TWO -> {
                showHealthyTwo(context, appWidgetManager, appWidgetId)
            }
            else -> {}
        }
    }
}
