/*
 * Lists the kinds of remote config keys, each with its name and a default that
 * BaseRemoteConfiguration uses when a stored or remote value is absent.
 */
package com.elrino.firstopen.core.data.remoteconfig

import com.elrino.firstopen.core.data.remoteconfig.params.RemoteEnumString

sealed class RemoteKeys(private val key: String?) {
    open class BooleanKey(key: String, val defaultValue: Boolean) : RemoteKeys(key)

    open class StringKey(key: String) : RemoteKeys(key) {
        var defaultValue: String? = null
    }

    open class StringEnumKey<T : RemoteEnumString>(key: String) : RemoteKeys(key){
        var defaultValue: RemoteEnumString? = null
    }

    open class DoubleKey protected constructor() : RemoteKeys(null)

    open class LongKey(key: String) : RemoteKeys(key) {
        var defaultValue: Long = 0
    }

    open class ListIntegerKey protected constructor() : RemoteKeys(null) {
        var defaultValue: List<Int>? = null

        override fun getKey(): String? {
            return null
        }
    }

    /**
     * Returns the name passed to the constructor unless a subclass overrides it.
     */
    open fun getKey() = key
}
