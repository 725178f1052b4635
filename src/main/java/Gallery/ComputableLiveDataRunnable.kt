/*
 * Runnable that recomputes a ComputableLiveData after it has been invalidated. The computing flag
 * lets only one run compute at a time.
 */
package Gallery

import androidx.lifecycle.ComputableLiveData

internal class ComputableLiveDataRunnable<T>(liveData: ComputableLiveData<T>) : Runnable {
    private val liveData: ComputableLiveData<T> = liveData
    override fun run() {
        val computable = liveData

        var computed: Boolean
        // The outer loop checks invalid again after computing is released, so an invalidation that
        // arrives during another run's compute is not lost.
        do {
            computed = false
            // Only the thread that flips computing from false to true computes. Any other thread
            // skips this pass.
            if (computable.computing.compareAndSet(false, true)) {
                try {
                    var value: T? = null
                    // Repeated invalidations during compute collapse into one result: the loop
                    // runs until invalid stays false, and only the last value is passed on.
                    while (computable.invalid.compareAndSet(true, false)) {
                        value = computable.compute()
                        computed = true
                    }
                    if (computed) {
                        computable.b.i(value)
                    }
                } finally {
                    computable.computing.set(false)
                }
            }
        } while (computed && computable.invalid.get())
    }
}
