package com.torrerix.bus.data

/** The bus server's answer with the buses on their way along a line. */
data class BusRealTimeData(val data: Data? = null) {

    data class Data(val data: List<RealTimeInfo>? = null)

    /** [surplus]: stops left, [travelTime]: minutes left; each ends in a unit character. */
    data class RealTimeInfo(
        val lines: String? = null,
        val surplus: String = "",
        val travelTime: String = ""
    )
}
