package com.torrerix.bus.data

import com.obraren.tools.dao.entity.BusInfo

/** The bus server's answer listing the lines of a city or of a search. */
data class BusData(val data: Data? = null) {
    data class Data(val configs: List<BusInfo>? = null)
}
