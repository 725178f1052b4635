/*
 * Coroutine helpers: one resumes a continuation only while its job is active and ignores any
 * failure, and the other runs a block once the activity is resumed.
 */
package com.ads.control.ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

fun <T> CancellableContinuation<T>.runInternalTask2(value: T) {
    runCatching {
        val job = context[Job]
        if (job == null || job.isActive) resume(value)
    }
}

suspend fun ComponentActivity.whenResumed(block: suspend () -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) block() else {
        // The block runs only once, on the first RESUMED state
        val isExecuted = AtomicBoolean(false)
        // repeatOnLifecycle keeps suspending until the lifecycle is destroyed, so this call does
        // not return right after block finishes.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (isExecuted.compareAndSet(false, true)) block()
        }
    }
}
