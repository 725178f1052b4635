/*
 * Binds the remote-config store to the preferences file "remote_first_open" as a singleton.
 */
package com.elrino.firstopen.core.data.remoteconfig

object RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {
    val version = 0


    override fun getPrefsName(): String {
        return "remote_first_open"
    }
}
