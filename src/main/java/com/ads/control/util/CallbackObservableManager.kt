/*
 * Base for listener holders that run one callback per listener; iteration walks a snapshot, so
 * callbacks may change the list.
 */
package com.ads.control.util

import java.util.concurrent.CopyOnWriteArrayList

abstract class CallbackObservableManager<T> {
    val listeners: CopyOnWriteArrayList<T> =
        CopyOnWriteArrayList<T>() // for changing listener in loop

    fun notifyListeners(function: Function1<T?, Unit?>) {
        for (listener in listeners) {
            function.invoke(listener)
        }
    }
}
