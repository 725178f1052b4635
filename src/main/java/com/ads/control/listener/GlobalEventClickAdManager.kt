/*
 * Holds a marker interface with no methods and a click code of zero.
 */
package com.ads.control.listener

object GlobalEventClickAdManager {
    interface OnEventClickAdCallback {}

    val clickEventCode = 0
}
