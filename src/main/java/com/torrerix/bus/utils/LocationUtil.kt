/*
 * Checks and requests location permission, and turns the device's cached position into a city name
 * through Geocoder. getCurrentLocation is the entry point: it needs both permissions and an
 * enabled provider, then walks the enabled providers' last known fixes and reverse-geocodes the
 * first usable one. When no cached fix yields a city, it starts a live update request and returns
 * an empty string, so callers must treat an empty string as no result.
 */
package com.torrerix.bus.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.obraren.game.base.consts.GlobalConfig

import java.io.IOException
import java.util.Locale

import unnamed.StringDecoder

object LocationUtil {

    /**
     * 是否有定位权限
     */
    fun checkHasLocationPermission(): Boolean {
        // Both checks use the application context, so the answer does not depend on a live
        // Activity, and the result is true only if both permissions are granted.
        val hasGrant = ContextCompat.checkSelfPermission(
            GlobalConfig.APPLICATION, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
        val hasGrantFine = ContextCompat.checkSelfPermission(
            GlobalConfig.APPLICATION, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
        return hasGrant && hasGrantFine
    }

    /**
     * 申请定位权限
     */
    fun requestLocationPermission(fragment: Fragment) {
        // The result arrives in the fragment's onRequestPermissionsResult under requestCode, which
        // is 2001.
        fragment.requestPermissions(
            arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ), requestCode
        )
    }

    /**
     * Returns whether the provider is enabled. When it is not, this shows a long toast and starts
     * an activity for the decoded intent action, then still returns false so the caller stops.
     */
    private fun checkOpenGps(locationManager: LocationManager, context: Context): Boolean {
        val isGpsOpen = locationManager.isProviderEnabled(StringDecoder.decode(""))

        if (!isGpsOpen) {
            Toast.makeText(
                context, StringDecoder.decode(""),
                Toast.LENGTH_LONG
            ).show()
            context.startActivity(Intent(StringDecoder.decode("")))
        }

        return isGpsOpen
    }

    @SuppressLint("MissingPermission")
    private fun location(locationManager: LocationManager) {
        // Permission is checked again here because requestLocationUpdates throws a
        // SecurityException without it; the lint suppression above only hides the warning.
        if (!checkHasLocationPermission()) {
            return
        }

        // 收到一次位置后即停止监听
        locationManager.requestLocationUpdates(
            StringDecoder.decode(""),
            5000L, 10.0f,
            object : LocationListener {
                // The received Location is neither stored nor returned, so callers get nothing
                // from this update directly.
                override fun onLocationChanged(location: Location) {
                    locationManager.removeUpdates(this)
                }
            })
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(context: Context): String {
        // A null system service is handled like missing permission, and both give an empty string.
        val locationManager =
            context.getSystemService(StringDecoder.decode("")) as LocationManager?
        if (!checkHasLocationPermission() || locationManager == null) {
            return ""
        }
        //先检查GPS是否打开
        if (!checkOpenGps(locationManager, context)) {
            return ""
        }
        // getProviders(true) lists only enabled providers. They are tried in the returned order,
        // and the first one whose cached fix geocodes to a non-blank city wins.
        val allProviders = locationManager.getProviders(true)
        if (allProviders.isNotEmpty()) {
            for (it in allProviders) {
                val location: Location? = locationManager.getLastKnownLocation(it)
                if (location != null) {
                    val currentCity = getCity(location).trim()
                    if (currentCity.isNotEmpty()) {
                        // replace removes every occurrence of the decoded suffix in the name, not
                        // only the trailing one.
                        return if (currentCity.endsWith(StringDecoder.decode(""))) {
                            currentCity.replace(StringDecoder.decode(""), "")
                        } else {
                            currentCity
                        }
                    }
                }
            }
        }

        // Reached when no provider gave a city, including when the provider list is empty; the
        // live request started here cannot change this call's empty result.
        location(locationManager)
        return ""
    }

    private fun getCity(location: Location): String {
        // 获取经度
        val longitude = location.longitude
        // 获取纬度
        val latitude = location.latitude
        // The Geocoder uses the default locale, so the locality name comes back in the device
        // language.
        val geocoder = Geocoder(GlobalConfig.APPLICATION, Locale.getDefault())
        try {
            // Asks for at most one address, and getFromLocation runs synchronously on the caller's
            // thread.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                // A missing locality gives an empty string, which getCurrentLocation treats like
                // no fix, so it moves on to the next provider.
                return addresses[0].locality ?: ""
            }
        } catch (e: IOException) {
            // A network or other I/O failure is logged and falls through to the empty result.
            e.printStackTrace()
        }
        return ""
    }

    /**
     * This request code is passed with the permission request, so a fragment handling the result
     * should compare against this value.
     */
    val requestCode = 2001
}
