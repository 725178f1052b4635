/*
 * Single-method callback run when a full-screen ad activity is destroyed.
 */
package com.ads.control.listener

interface DismissAdFullScreenListener {
    fun onDismiss()
}
