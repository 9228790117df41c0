/*
 * Builds a registry, once, on first use of the object, that maps each widget provider's class name
 * to a LingDongWidget descriptor holding its class, style, request code, image, flags and factory.
 * The STYLE_ constants supply the keys, initWidgetMap fills the map through builtWidget, and
 * getWidgetData reads it back. The two ordering methods turn the name lists in
 * LingDongWidgetModule.instance.param into provider classes. Image ids are read from that module's
 * param while the object initialises, so the param must be ready before this helper is first
 * touched.
 */
package com.valmefen.dong.widget.helper

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.factory.impl.LingDongBaseWidgetFactory
import com.valmefen.dong.widget.factory.impl.LingDongCommonWidgetFactory
import com.valmefen.dong.widget.factory.impl.LingDongDefaultWidgetFactory
import com.valmefen.dong.widget.factory.impl.LingDongMiniWidgetFactory
import com.valmefen.dong.widget.provider.BatteryWidgetOneProvider
import com.valmefen.dong.widget.provider.BatteryWidgetTwoProvider
import com.valmefen.dong.widget.provider.BusWidgetOneProvider
import com.valmefen.dong.widget.provider.BusWidgetTwoProvider
import com.valmefen.dong.widget.provider.CommonWidgetProviderEight
import com.valmefen.dong.widget.provider.CommonWidgetProviderFive
import com.valmefen.dong.widget.provider.CommonWidgetProviderFour
import com.valmefen.dong.widget.provider.CommonWidgetProviderNine
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.CommonWidgetProviderSix
import com.valmefen.dong.widget.provider.CommonWidgetProviderTen
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import com.valmefen.dong.widget.provider.HealthyWidgetOneProvider
import com.valmefen.dong.widget.provider.HealthyWidgetTwoProvider
import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider

import unnamed.StringDecoder

object LingDongWidgetProviderHelper {

    /**
     * Keys are Class.getName() values, meaning fully qualified names. A lookup string must match
     * one of them exactly or getWidgetData returns null.
     */
    val STYLE_ONE = BatteryWidgetOneProvider::class.java.name
    val STYLE_TWO = BatteryWidgetTwoProvider::class.java.name
    val STYLE_THREE = CommonWidgetProviderThree::class.java.name
    val STYLE_FOUR = CommonWidgetProviderFour::class.java.name
    val STYLE_FIVE = CommonWidgetProviderFive::class.java.name
    val STYLE_SIX = CommonWidgetProviderSix::class.java.name
    val STYLE_SEVEN = CommonWidgetProviderSeven::class.java.name
    val STYLE_EIGHT = CommonWidgetProviderEight::class.java.name
    val STYLE_NINE = CommonWidgetProviderNine::class.java.name
    val STYLE_TEN = CommonWidgetProviderTen::class.java.name

    val STYLE_BUS_ONE = BusWidgetOneProvider::class.java.name
    val STYLE_BUS_TWO = BusWidgetTwoProvider::class.java.name

    val STYLE_HEALTHY_ONE = HealthyWidgetOneProvider::class.java.name
    val STYLE_HEALTHY_TWO = HealthyWidgetTwoProvider::class.java.name

    /**
     * Written only inside initWidgetMap. Since a HashMap keeps no useful order, display order
     * comes from the module's lists rather than from this map.
     */
    private val widgetMap = hashMapOf<String,LingDongWidget>()

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below widgetMap and the STYLE_ fields, or initWidgetMap would run against a map and keys
     * that are not yet assigned.
     */
    init {
        initWidgetMap()
    }

    /**
     * Every call creates its descriptor and runs it through the given factory, so each entry gets
     * its own factory instance.
     */
    private fun builtWidget(
        clazz: Class<out LingDongBaseWidgetProvider>,
        style: String,
        requestCode:Int,
        img: Int,
        common: Boolean,
        mini: Boolean,
        factory: LingDongBaseWidgetFactory,
        name: String? = null): LingDongWidget {
        // A missing name is stored as an empty string, so the descriptor's name is never null.
        val widget = LingDongWidget(clazz,style, requestCode,img,common, mini, factory ,name ?: "")
        // The factory's initWidget runs before the descriptor is returned and stored, so every
        // widget in the map has already been through it.
        factory.initWidget(widget)
        return widget
    }

    /**
     * The map size is read before the new entry is put, because the argument is evaluated first.
     * As long as the keys stay distinct, each entry therefore gets the next number in insertion
     * order.
     */
    private fun getRequestCode():Int{
        return 22000+widgetMap.size
    }

    private fun initWidgetMap(){

        // The request codes follow the order of this list: STYLE_BUS_ONE gets 22000, STYLE_BUS_TWO
        // gets 22001, STYLE_ONE gets 22002 and STYLE_TWO gets 22003. Reordering or inserting lines
        // shifts every later code.
        widgetMap[STYLE_BUS_ONE] = builtWidget(BusWidgetOneProvider::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(),
            img = 0, common = false,
            mini = false,
            factory = LingDongDefaultWidgetFactory())

        widgetMap[STYLE_BUS_TWO] = builtWidget(BusWidgetTwoProvider::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(),
            img = 0, common = false,
            mini = false,
            factory = LingDongDefaultWidgetFactory())

        widgetMap[STYLE_ONE] = builtWidget(BatteryWidgetOneProvider::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(),
                                        img = 0, common = false,
                                    mini = false,
                                    factory = LingDongDefaultWidgetFactory())

        widgetMap[STYLE_TWO] = builtWidget(BatteryWidgetTwoProvider::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(),
                                        img = 0, common = false,
                                        mini = false,
                                        factory = LingDongDefaultWidgetFactory())

        // The common widgets take their image ids from the module param at this moment. Later
        // changes to the param do not reach the stored descriptors. STYLE_THREE through STYLE_SIX
        // get codes 22004 to 22007.
        widgetMap[STYLE_THREE] = builtWidget(CommonWidgetProviderThree::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(), img = LingDongWidgetModule.instance.param.widgetThreeImg, common = true,mini = false,factory = LingDongCommonWidgetFactory())
        widgetMap[STYLE_FOUR] = builtWidget(CommonWidgetProviderFour::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(), img = LingDongWidgetModule.instance.param.widgetFourImg, common = true, mini = false,factory = LingDongCommonWidgetFactory())
        widgetMap[STYLE_FIVE] = builtWidget(CommonWidgetProviderFive::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(), img = LingDongWidgetModule.instance.param.widgetFiveImg, common = true, mini = false,factory = LingDongCommonWidgetFactory())
        widgetMap[STYLE_SIX] = builtWidget(CommonWidgetProviderSix::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(), img = LingDongWidgetModule.instance.param.widgetSixImg, common = true, mini = false,factory = LingDongCommonWidgetFactory())
        // STYLE_SEVEN through STYLE_TEN are flagged mini, use LingDongMiniWidgetFactory, pass a
        // name and get codes 22008 to 22011.
        widgetMap[STYLE_SEVEN] = builtWidget(CommonWidgetProviderSeven::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(), img = LingDongWidgetModule.instance.param.widgetSevenImg, common = true, mini = true,
            factory = LingDongMiniWidgetFactory(), name = StringDecoder.huren(""))
        widgetMap[STYLE_EIGHT] = builtWidget(CommonWidgetProviderEight::class.java, style = StringDecoder.huren(""), requestCode = getRequestCode(),img = LingDongWidgetModule.instance.param.widgetEightImg, common = true, mini = true,
            factory = LingDongMiniWidgetFactory(), name = StringDecoder.huren(""))
        widgetMap[STYLE_NINE] = builtWidget(CommonWidgetProviderNine::class.java, style = StringDecoder.huren(""), requestCode = getRequestCode(),img = LingDongWidgetModule.instance.param.widgetNineImg, common = true, mini = true,
            factory = LingDongMiniWidgetFactory(), name = StringDecoder.huren(""))
            widgetMap[STYLE_TEN] = builtWidget(CommonWidgetProviderTen::class.java, style = StringDecoder.huren(""), requestCode = getRequestCode(),img = LingDongWidgetModule.instance.param.widgetTenImg, common = true, mini = true,
                factory = LingDongMiniWidgetFactory(), name = StringDecoder.huren(""))

        // Inserted last, so STYLE_HEALTHY_ONE gets 22012 and STYLE_HEALTHY_TWO gets 22013.
        widgetMap[STYLE_HEALTHY_ONE] = builtWidget(HealthyWidgetOneProvider::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(),
            img = 0, common = false,
            mini = false,
            factory = LingDongDefaultWidgetFactory())

        widgetMap[STYLE_HEALTHY_TWO] = builtWidget(HealthyWidgetTwoProvider::class.java, style = StringDecoder.huren(""),requestCode = getRequestCode(),
            img = 0, common = false,
            mini = false,
            factory = LingDongDefaultWidgetFactory())

    }

    /**
     * Returns null for any name that was not registered in initWidgetMap.
     */
    fun getWidgetData(widgetProviderName:String):LingDongWidget?{
        return widgetMap[widgetProviderName]
    }

    /**
     * 获取通用小部件clazz
     */
    fun getCommonWidgetStyleClazz():List<Class<out LingDongBaseWidgetProvider>>{
        val ret = arrayListOf<Class<out LingDongBaseWidgetProvider>>()
        // Keeps the order of outsideWidgetOrder and silently skips names missing from the map. A
        // name listed twice yields its class twice, and an empty list yields an empty result.
        LingDongWidgetModule.instance.param.outsideWidgetOrder.forEach { widgetProviderName ->
           val widget = getWidgetData(widgetProviderName)
            if (widget!=null){
                ret.add(widget.clazz)
            }
        }
        return ret
    }

    fun getInsideWidgetStyleClazz():List<Class<out LingDongBaseWidgetProvider>>{
        val ret = arrayListOf<Class<out LingDongBaseWidgetProvider>>()
        // Works like getCommonWidgetStyleClazz but takes its order from getInsideWidgetOrder().
        // That list is fetched once per call, and unknown names are skipped.
        LingDongWidgetModule.instance.param.getInsideWidgetOrder().forEach { widgetProviderName ->
            val widget = getWidgetData(widgetProviderName)
            if (widget!=null){
                ret.add(widget.clazz)
            }
        }
        return ret
    }

}
