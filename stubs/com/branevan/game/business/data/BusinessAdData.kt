// Stand-in for the ad service's request: which kind of ad, for which position, how many.
package com.branevan.game.business.data

data class BusinessAdData(val adType: Int, val position: String, val count: Int)
