package com.ads.control.helper

import com.ads.control.helper.adnative.params.NativeResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

// Resumes the continuation only while its job is still active
fun CancellableContinuation<NativeResult>.resumeIfActive(value: NativeResult) {
    try {
        // A missing Job counts as active. Any exception from resume, such as resuming twice, is
        // swallowed.
        context[Job]?.let { if (!it.isActive) return@resumeIfActive }
        resume(value)
    } catch (e: Throwable) {
    }
}
