/*
 * Holds three health readings as strings, stored exactly as given with no parsing or validation.
 */
package com.valmefen.dong.data

import unnamed.StringDecoder

/**
 * @FileName: com.valmefen.dong.data.LingDongHealthyData
 * @Description:扎心数据
 */
data class LingDongHealthyData(
    val sugar: String,
    val shu: String,
    val suo: String
) {
    /**
     * Interleaves decoded fixed text with the three fields in declaration order, replacing the
     * generated toString.
     */
    override fun toString(): String {
        return StringDecoder.huren("") + sugar + StringDecoder.huren("") + shu +
                StringDecoder.huren("") + suo + StringDecoder.huren("")
    }

}
