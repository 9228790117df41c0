// Stand-in for the ad service's callback: every event does nothing unless a subclass overrides it.
package com.branevan.game.business.ad

open class BusinessAdCallbackImpl {
    open fun onSuccess(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

    open fun onShow(ecpm: Int?) {}

    open fun onFail() {}

    open fun onHighAdSuccess(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}

    open fun onHighAdFail() {}
}
