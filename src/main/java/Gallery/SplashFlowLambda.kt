package Gallery

import com.elrino.firstopen.vsltemplate1.splash.VslFOSplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

// Runs the splash steps 1..10 as a cancellable flow and waits until it completes.
suspend fun CoroutineScope.collectSplashSteps(activity: VslFOSplashActivity) {
    (1..10).asSequence().asFlow()
        .onEach { splashTimeoutCoroutine(activity, this) }
        .onCompletion { splashErrorHandler(activity) }
        .cancellable()
        .collect()
}
