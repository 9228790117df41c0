/*
 * Holds the widget style orders and preview image resource ids. outsideWidgetOrder is a mutable
 * list of seven styles. getInsideWidgetOrder picks one pair of styles from the series that
 * LingDongSdk reports. When neither series branch matches, it falls back to the default pair.
 */
package com.valmefen.dong.widget.param

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R
import com.valmefen.dong.widget.helper.LingDongWidgetProviderHelper
import unnamed.StringDecoder

/**
 * 灵动小组件相关参数
 */
class LingDongWidgetParam {

    // 对外支持的组件顺序
    var outsideWidgetOrder = mutableListOf(
        LingDongWidgetProviderHelper.STYLE_THREE,
        LingDongWidgetProviderHelper.STYLE_FOUR,
        LingDongWidgetProviderHelper.STYLE_SEVEN,
        LingDongWidgetProviderHelper.STYLE_FIVE,
        LingDongWidgetProviderHelper.STYLE_SIX,
        LingDongWidgetProviderHelper.STYLE_EIGHT,
        LingDongWidgetProviderHelper.STYLE_NINE
    )

    // 对内灵动支持的组件顺序，按系列区分
    fun getInsideWidgetOrder() = when(LingDongSdk.getSeries()) {
        // Each call builds a new mutable list, so a caller that edits the result does not change
        // what later calls return.
        StringDecoder.huren("") -> {
            mutableListOf(
                LingDongWidgetProviderHelper.STYLE_BUS_ONE,
                LingDongWidgetProviderHelper.STYLE_BUS_TWO
            )
        }
        // This branch is checked only when the first one does not match. When neither matches, the
        // STYLE_ONE and STYLE_TWO pair below is returned.
        StringDecoder.huren("") -> {
            mutableListOf(
                LingDongWidgetProviderHelper.STYLE_HEALTHY_ONE,
                LingDongWidgetProviderHelper.STYLE_HEALTHY_TWO
            )
        }
        else -> {
            // 默认灵动
            mutableListOf(
                LingDongWidgetProviderHelper.STYLE_ONE,
                LingDongWidgetProviderHelper.STYLE_TWO
            )
        }
    }

    /** 对外组件的预览图片 **/

    var widgetThreeImg: Int = R.mipmap.img_common_widget_style_three
    /**
     * Each preview field starts as the mipmap with the same style number. Because it is a var, a
     * caller can assign another resource id to change that preview.
     */
    var widgetFourImg: Int = R.mipmap.img_common_widget_style_four
    var widgetFiveImg: Int = R.mipmap.img_common_widget_style_five
    var widgetSixImg: Int = R.mipmap.img_common_widget_style_six
    var widgetSevenImg: Int = R.mipmap.img_common_widget_style_seven
    var widgetEightImg: Int = R.mipmap.img_common_widget_style_eight
    var widgetNineImg: Int = R.mipmap.img_common_widget_style_nine
    var widgetTenImg: Int = R.mipmap.img_common_widget_style_ten

}
