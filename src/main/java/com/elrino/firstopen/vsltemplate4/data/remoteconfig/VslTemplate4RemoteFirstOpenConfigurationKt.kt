/*
 * Gives a short top-level alias for the remote configuration singleton.
 */
package com.elrino.firstopen.vsltemplate4.data.remoteconfig

val configuration = VslTemplate4RemoteFirstOpenConfiguration
