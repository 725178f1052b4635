/*
 * When invoked, unlocks mutex with waiter's owner. For any opcode other than 0, it first stores
 * that owner in MutexImpl.h.
 */
package Gallery

import kotlinx.coroutines.sync.MutexImpl

class MutexUnlockHandler(private val mutex: MutexImpl, private val waiter: MutexOwnerToken, private val opcode: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (opcode) {
            0 -> mutex.c(waiter.owner)
            else -> {
                MutexImpl.h.set(mutex, waiter.owner)
                mutex.c(waiter.owner)
            }
        }
    }
}
