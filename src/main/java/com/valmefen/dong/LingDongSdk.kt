/*
 * Singleton holding a nullable data provider, which stays unset until the app assigns one.
 */
package com.valmefen.dong

import com.valmefen.dong.data.LingDongDataProvider

object LingDongSdk {
    var dataProvider: LingDongDataProvider? = null

    // 未设置系列时为默认系列
    fun getSeries(): String = ""
}
