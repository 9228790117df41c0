/*
 * Runs a two-stage splash-ad flow on one Activity and ad container. init must come before any show
 * or load call, because activity and highPriceAdContainer are lateinit and throw if read unset.
 * showFirstHighPriceSplash passes the ecpm from setEcpm to BusinessHighAdLoader and records the
 * outcome in flags that callers poll. showSecondSplash loads another splash and shows it only when
 * an ecpm comes back, reporting a status through its callback.
 */
package com.obraren.game.commongamenew.helper

import android.app.Activity
import android.view.ViewGroup
import com.branevan.game.business.ad.AdEcpmCallback
import com.branevan.game.business.ad.BusinessAdCallbackImpl
import com.branevan.game.business.ad.BusinessHighAdLoader
import com.branevan.game.business.ad.BusinessSplashAdLoader

/**
 * 高价开屏辅助类
 */
class HighPriceSplashAdHelper {
    private lateinit var activity: Activity
    /**
     * Both flags start false, are set only by the first splash callbacks, and are never reset.
     */
    private var complete = false
    private var fail = false
    // 高价开屏广告容器
    private lateinit var highPriceAdContainer: ViewGroup
    /**
     * Stays 0.0 until setEcpm is called; a null set there is passed on to the loader unchanged.
     */
    private var ecpm: Double? = 0.0
    // 第一次高价开屏是否成功
    fun firstHighPriceSplashComplete() = complete
    // 第一次高价开屏是否失败
    fun firstHighPriceSplashFail() = fail

    fun init(activity: Activity, adContainer: ViewGroup) {
        this.activity = activity
        this.highPriceAdContainer = adContainer
    }

    /**
     * 设置ecpm
     */
    fun setEcpm(ecpm: Double?) {
        this.ecpm = ecpm
    }

    /**
     * 显示第一个开屏
     * @param callback 回调状态 2：高价开屏成功  0：失败
     */
    fun showFirstHighPriceSplash(position: String, callback: (status: Int) -> Unit) {
        // 设置ecpm并且显示高价开屏
        BusinessHighAdLoader.showHighPriceSplashAd(activity, position, highPriceAdContainer, ecpm, object : BusinessAdCallbackImpl() {
            override fun onHighAdSuccess(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                super.onHighAdSuccess(ecpm, sameResource, adType, adPlaform)
                complete = true
                // Status 2 tells the caller the high-price splash succeeded.
                callback.invoke(2)
            }

            override fun onHighAdFail() {
                super.onHighAdFail()
                fail = true
                // 告诉调用者，并没有展示开屏广告
                callback.invoke(0)
            }
        })
    }

    /**
     * 显示第二个开屏
     */
    fun showSecondSplash(adContainerAgain: ViewGroup, position: String, callback: (status: Int) -> Unit) {
        // 获取第二个开屏ECPM，如果有的话，那么显示
        BusinessSplashAdLoader.load(position, activity, highPriceAdContainer, object : AdEcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                // A null ecpm means nothing is shown and the caller gets 0; otherwise the status
                // from showSplash is forwarded.
                ecpm?.let {
                    BusinessSplashAdLoader.showSplash(activity, adContainerAgain, highPriceAdContainer, position) { status ->
                        callback.invoke(status)
                    }
                } ?: run {
                    callback.invoke(0)
                }
            }
        })
    }

    /**
     * 加载第二个开屏
     */
    fun loadSecondSplash(adContainerAgain: ViewGroup, position: String) {
        // Loads into adContainerAgain with no callback, whereas showSecondSplash loads into
        // highPriceAdContainer.
        BusinessSplashAdLoader.load(position, activity, adContainerAgain)
    }
}
