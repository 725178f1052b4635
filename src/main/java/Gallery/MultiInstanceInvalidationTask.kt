/*
 * Runs one of two steps for a Room multi-instance invalidation client on whichever thread executes
 * it. Action 0 registers, and any other value removes. Both branches read and change fields of the
 * client and of its tracker. The caller chooses the step through the action code given at
 * construction.
 */
package Gallery

import android.os.RemoteException
import android.util.Log
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient

/**
 * Any action other than 0, negatives included, takes the removal branch.
 */
class MultiInstanceInvalidationTask(
        val client: MultiInstanceInvalidationClient,
        val action: Int
    ) : Runnable {
        override fun run() {
            when (action) {
                // Registers the client's callback with the service and starts observing.
                0 -> {
                    try {
                        val service = client.g
                        // A null service skips registration with no log and no exception.
                        if (service != null) {
                            client.e = service.h0(client.h, client.a)
                            client.b.a(client.f)
                        }
                    } catch (exception: RemoteException) {
                        // The RemoteException is logged and swallowed, so a failed registration
                        // never reaches the executing thread.
                        Log.w("ROOM", "Cannot register multi-instance invalidation callback", exception)
                    }
                }
                // Removes the client's observer and syncs triggers if a table lost its last observer.
                else -> {
                    val observer = client.f
                    val tracker = client.b
                    val observerWrapper =
                        synchronized(tracker.k) {
                            tracker.k.c(observer) as InvalidationTracker.ObserverWrapper?
                        }
                    if (observerWrapper != null) {
                        val tableTracker = tracker.j
                        val wrapperTableIds = observerWrapper.b
                        // The table ids are copied before the table tracker is locked, so the loop
                        // walks a snapshot.
                        val tableIds = wrapperTableIds.copyOf(wrapperTableIds.size)
                        var needsSync = false
                        synchronized(tableTracker) {
                            for (tableId in tableIds) {
                                // Post-decrement compares the old count, so only a 1 that drops to
                                // 0 flags a sync. For example, counts [2, 1] for ids [0, 1] become
                                // [1, 0], and only id 1 sets the flag.
                                if (tableTracker.a[tableId]-- == 1L) {
                                    tableTracker.d = true
                                    needsSync = true
                                }
                            }
                        }
                        if (needsSync) {
                            val database = tracker.a
                            val sqliteDatabase = database.a
                            // The call runs only when database.a is non-null and open. Otherwise
                            // the method returns with tableTracker.d still set.
                            if (sqliteDatabase != null && sqliteDatabase.isOpen) {
                                tracker.e(database.h().writableDatabase)
                            }
                        }
                    }
                }
            }
        }
    }
