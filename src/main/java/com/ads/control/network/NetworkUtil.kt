/*
 * Reports whether the device has an active, connected network.
 */
package com.ads.control.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtil {
    fun isNetworkAvailable(context: Context): Boolean {
        var activeNetworkInfo: NetworkInfo? = null
        // Any error while reaching the connectivity service leaves the info null.
        try {
            activeNetworkInfo =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        } catch (throwable: Throwable) {
            // any failure counts as no connection
        }
        // A null info, from no active network or a failed lookup, gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
