package com.torrerix.bus.data

/** Row kinds of the city list. */
enum class CityItemType(val type: Int) {
    LOCATION(0),
    HOT(1),
    LETTER(2),
    CITY(3)
}
