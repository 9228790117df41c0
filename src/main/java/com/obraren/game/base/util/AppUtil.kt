/*
 * Holds app-wide helpers: a mutable background flag, a channel check parsed from CommonConfig, an
 * exact BigDecimal sum of doubles, and a double formatter without grouping.
 */
package com.obraren.game.base.util

import com.branevan.game.business.config.CommonConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

object AppUtil{
    /**
     * 是否在后台
     */
    var isBackground = false

    /**
     * 判断是否不是自然量渠道
     *
     * @return true ： 不是自然量渠道包
     */
    val isNotNatureChannel: Boolean
        get() = Integer.parseInt(CommonConfig.getActivityChannel()) >= 200

    /**
     * 计算数字之和，保留5位小数
     * @param numbers
     */
    fun computeDoubleListSum(numbers: List<Double>): BigDecimal {
        // valueOf uses the double's shortest decimal text, so 0.1 stays exactly 0.1.
        val bigDecimals = numbers.map { BigDecimal.valueOf(it) }
        val sum = bigDecimals.fold(BigDecimal.ZERO) { acc, bigDecimal -> acc.add(bigDecimal) }
        // Half-up to 5 places: 1.000005 gives 1.00001; an empty list gives 0.00000.
        return sum.setScale(5, RoundingMode.HALF_UP)
    }

    /**
     * 自来那个展示数字，然后控制小数点展示位数
     *
     * @param d
     * @param xiaoShuDian 保留几位小数点
     */
    fun keXueShuDoubleToString(d: Double, xiaoShuDian: Int): String {
        // Uses the default locale, so 1234.5678 with 2 digits gives "1234.57" in English locales.
        val format = NumberFormat.getInstance()
        format.isGroupingUsed = false //去掉千分位的“,”号
        format.maximumFractionDigits = xiaoShuDian //控制小数位
        return format.format(d)
    }
}
