package com.ads.control.helper.extension

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.delay

/**
 * Suspends until the flag is false.
 */
suspend fun AtomicBoolean.awaitFalse() {
    while (get()) delay(50)
}
