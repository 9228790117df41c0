// Stand-in for the widget SDK's billing module: the user has not paid, and there is no payment page (null).
package com.valmefen.dong.start

import android.content.Intent

class LingDongStartModule {
    fun getPaymentActivityIntent(flag: Boolean): Intent? = null

    companion object {
        val instance = LingDongStartModule()
    }
}
