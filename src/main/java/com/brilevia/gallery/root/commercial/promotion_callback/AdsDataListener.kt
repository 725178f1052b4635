/*
 * Callback pair signalling that ad data loaded or failed, carrying no payload.
 */
package com.brilevia.gallery.root.commercial.promotion_callback

interface AdsDataListener {
    fun onDataLoaded()
    fun onDataFailed()
}
