/*
 * A city list row that carries its item type for a multi-type adapter, plus its initial letter.
 */
package com.torrerix.bus.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CityData(
    override val itemType: Int,
    val letter: String, //首字母
    val city: String    //城市名字
) : MultiItemEntity
