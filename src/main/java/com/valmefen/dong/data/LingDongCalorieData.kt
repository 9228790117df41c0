/*
 * Holds today's calorie intake and the recommended intake, both as plain integers with no range
 * checks.
 */
package com.valmefen.dong.data

import unnamed.StringDecoder

/**
 * @FileName: com.valmefen.dong.data.LingDongCalorieData
 * @Description:今日摄入热量数据
 */
data class LingDongCalorieData(
    //今日摄入热量
    val todayCalorie: Int,
    //这个是推荐摄入热量
    val recommendCalorie: Int
) {
    /**
     * Places decoded fixed text around the two values, replacing the data class's generated
     * toString.
     */
    override fun toString(): String {
        return StringDecoder.huren("") + todayCalorie + StringDecoder.huren("") + recommendCalorie + StringDecoder.huren("")
    }
}
