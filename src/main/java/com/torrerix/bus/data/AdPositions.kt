/*
 * Ad slot keys for the bus search, detail and collect screens; JvmField makes each one a plain
 * static field for Java callers.
 */
package com.torrerix.bus.data

import unnamed.StringDecoder

object AdPositions {
    @JvmField val BUS_SEARCH_INTERACTION=StringDecoder.huren("")
    @JvmField val BUS_DETAIL_INTERACTION=StringDecoder.huren("")
    @JvmField val BUS_DETAIL_FEED=StringDecoder.huren("")
    @JvmField val BUS_SEARCH_FEED=StringDecoder.huren("")
    @JvmField val BUS_COLLECT_FEED=StringDecoder.huren("")
}
