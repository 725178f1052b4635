/*
 * Treats the destruction of the Google Mobile Ads full-screen AdActivity as an ad being closed,
 * and calls onDismiss on every registered DismissAdFullScreenListener. The lifecycle callback
 * fires only after it has been passed to Application.registerActivityLifecycleCallbacks. Listeners
 * are added straight to the public list and removed through unregister.
 */
package com.ads.control.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tạo Object tự động bắt sự kiện destroy Acitivity của Google Admob
 */
object AdmobTrackerDismissAdFullScreenManager {
    val listeners = CopyOnWriteArrayList<DismissAdFullScreenListener>()

    fun unregister(listener: DismissAdFullScreenListener) {
        Log.d("AdmobTrackerDismissAdFullScreenManager", "unregister")
        listeners.remove(listener)
    }

    val activitiesCallbackListener: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is AdActivity) {
                    Log.d(
                        "AdmobTrackerDismissAdFullScreenManager",
                        "onActivityDestroyed:" + activity.javaClass.simpleName
                    )
                    // The copy-on-write list iterates a snapshot, so a listener that unregisters
                    // itself inside onDismiss does not disturb this loop.
                    for (listener in listeners) {
                        listener.onDismiss()
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        }
}
