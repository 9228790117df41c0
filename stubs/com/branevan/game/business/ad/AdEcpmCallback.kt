// Stand-in for the ad service's eCPM callback: told the price of a loaded splash ad (null when none loaded).
package com.branevan.game.business.ad

interface AdEcpmCallback {
    fun onAdEcpm(ecpm: Int?)
}
