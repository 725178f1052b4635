/*
 * Video lifecycle callback that runs the base onVideoEnd, then throws NullPointerException each
 * time.
 */
package com.ads.control.helper.adnative.reload

import com.google.android.gms.ads.VideoController

class VideoEndLifecycleCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()

        throw NullPointerException()
    }
}
