/*
 * Handles one store message. A Read calls store.f() only when the state is UnInitialized or is the
 * same ReadException the message holds, and throws in a Final state. An Update is passed to
 * SingleProcessDataStore.b.
 */
package Gallery

import androidx.datastore.core.SingleProcessDataStore

public class StoreMessageHandler(private val store: SingleProcessDataStore<*>) {
    public suspend fun handle(message: StoreMessage) {
        if (message is SingleProcessDataStore.Message.Read<*>) {
            val state = store.h.value as State<*>
            // A Data state needs no read, and any state not tested below also leaves the store
            // untouched.
            if (state !is Data<*>) {
                if (state is ReadException<*>) {
                    // Read again only if the failed state is still the one the request saw
                    if (state === message.a) {
                        store.f()
                    }
                } else if (state == UnInitialized) {
                    store.f()
                } else if (state is Final<*>) {
                    throw IllegalStateException("Can't read in final state.")
                }
            }
        } else if (message is SingleProcessDataStore.Message.Update<*>) {
            SingleProcessDataStore.b(store, message)
        }
    }
}
