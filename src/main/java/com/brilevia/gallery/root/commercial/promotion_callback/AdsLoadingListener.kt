/*
 * Callback pair marking the start and finish of a loading phase.
 */
package com.brilevia.gallery.root.commercial.promotion_callback

interface AdsLoadingListener {
    fun onLoadingStarted()
    fun onLoadingFinished()
}
