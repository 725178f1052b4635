/*
 * One no-argument failure callback for implementers to react to.
 */
package com.brilevia.gallery.root.commercial

interface BannerFail {
    fun onFailed()
}
