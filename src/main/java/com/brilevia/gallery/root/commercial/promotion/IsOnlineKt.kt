/*
 * Reports whether the device has internet, using network capabilities on API 23 and later and the
 * older network info on earlier versions.
 */
@file:JvmName("IsOnlineKt")

package com.brilevia.gallery.root.commercial.promotion

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

/**
 * To check if the device is connected to the internet.
 * @return true if the internet is available otherwise false.
 */

    fun isOnline(context: Context?): Boolean {
        // A null context gives false without touching any system service.
        if (context != null) {
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork: Network? = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Requires a validated network, so a connection the system has not confirmed as
                // reaching the internet counts as offline, and no active network gives null
                // capabilities and false.
                return networkCapabilities != null && networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
            } else {
                val activeNetwork = connectivityManager.activeNetworkInfo
                // On older versions a network that is still connecting already counts as online.
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting
            }
        }
        return false
    }
