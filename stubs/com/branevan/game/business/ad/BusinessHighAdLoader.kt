// Stand-in for the ad service's high-price splash: no ad ever fills, so the callback hears it failed.
package com.branevan.game.business.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

object BusinessHighAdLoader {
    fun showHighPriceSplashAd(activity: Activity, position: String, container: ViewGroup, ecpm: Double?, callback: BusinessAdCallbackImpl) {
        Handler(Looper.getMainLooper()).post { callback.onHighAdFail() }
    }
}
