/*
 * Pairs a Mutex with an optional SessionSubscriber, and toString prints both.
 */
package Gallery

import com.google.firebase.sessions.api.SessionSubscriber

import kotlinx.coroutines.sync.Mutex

data class Dependency2(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
) {
    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
