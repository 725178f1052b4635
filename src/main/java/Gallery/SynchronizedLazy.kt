/*
 * Computes a value once, on first access, and shares it across threads. value reads the volatile
 * field without locking, and only while that field still holds UNINITIALIZED_VALUE does it take
 * the lock and check again before running the initializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import java.io.Serializable
import kotlin.InitializedLazyImpl
import kotlin.Lazy
import kotlin.UNINITIALIZED_VALUE

class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = null
    private val lock: Any = this

    init {
        _value = UNINITIALIZED_VALUE
    }

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays unset and initializer is kept, so a
                    // later access tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer frees what it captured; the !! above holds because
                    // this branch runs only while _value is unset.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean {
        return _value !== UNINITIALIZED_VALUE
    }

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }

    // Serializes as an already-initialized lazy value.
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
