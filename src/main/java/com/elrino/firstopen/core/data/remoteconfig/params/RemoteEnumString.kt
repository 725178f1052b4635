package com.elrino.firstopen.core.data.remoteconfig.params

/**
 * Interface for remote config enum string.
 */
interface RemoteEnumString {

    /**
     * The name of the enum string
     */
    fun getName(): String
}
