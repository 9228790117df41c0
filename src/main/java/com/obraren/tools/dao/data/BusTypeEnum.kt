package com.obraren.tools.dao.data

/** The kind of a stored BusInfo row. */
enum class BusTypeEnum(val type: Int) {
    SEARCH_HISTORY(1),
    COLLECT(2)
}
