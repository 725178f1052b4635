/*
 * Generic base that keeps a thread-safe list of listeners and calls a given action on each of
 * them.
 */
package com.elrino.firstopen.utils

import java.util.concurrent.CopyOnWriteArrayList

abstract class CallbackObservableManager<T> {
    val listeners: CopyOnWriteArrayList<T> = CopyOnWriteArrayList()

    /**
     * Iteration runs over a snapshot of the copy-on-write list. Listeners added or removed during
     * a notify do not break the loop.
     */
    inline fun notifyListeners(function: (T) -> Unit) {
        listeners.forEach {
            function(it)
        }
    }
}
