// Stand-in for the ad service's splash loader: no ad ever loads, so no eCPM comes (null) and a show reports 0.
package com.branevan.game.business.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

object BusinessSplashAdLoader {
    fun load(position: String, activity: Activity, container: ViewGroup, callback: AdEcpmCallback? = null) {
        callback?.let { Handler(Looper.getMainLooper()).post { it.onAdEcpm(null) } }
    }

    fun showSplash(activity: Activity, container: ViewGroup, highPriceContainer: ViewGroup, position: String, callback: (status: Int) -> Unit) {
        callback(0)
    }
}
