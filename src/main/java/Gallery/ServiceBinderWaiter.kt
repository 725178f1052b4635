/*
 * Lets a caller wait on connectedLatch until a bind completes. After that, binder holds the
 * service's binder, or stays null after a null binding.
 */
package Gallery

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch

class ServiceBinderWaiter : ServiceConnection {
    var binder: IBinder? = null
    val connectedLatch = CountDownLatch(1)

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    /**
     * A null binding still releases waiters, so callers must check binder for null.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }

    /**
     * Disconnection changes neither binder nor the latch.
     */
    override fun onServiceDisconnected(name: ComponentName) = Unit
}
