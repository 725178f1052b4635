/*
 * Callback pair reporting whether an HTML download succeeded or failed, without content.
 */
package com.brilevia.gallery.root.commercial.promotion_callback

interface DownloadHtmlListener {
    fun onHtmlDownloaded()
    fun onHtmlFailed()
}
