// Stand-in for the ad service's loader: no ad ever fills, so containers stay empty and callers are told it failed.
package com.branevan.game.business.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.branevan.game.business.data.BusinessAdData

object BusinessAdLoader {
    fun loadFeedAd(activity: Activity, container: ViewGroup, position: String) {
        container.removeAllViews()
    }

    fun loadInteractionAd(activity: Activity, position: String) {}

    fun loadAd(activity: Activity, data: BusinessAdData, callback: BusinessAdCallbackImpl) {
        Handler(Looper.getMainLooper()).post { callback.onFail() }
    }
}
