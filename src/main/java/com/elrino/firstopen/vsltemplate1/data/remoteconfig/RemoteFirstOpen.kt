/*
 * Exposes the single shared first-open configuration under a short top-level name.
 */
package com.elrino.firstopen.vsltemplate1.data.remoteconfig

val remoteConfiguration = VslRemoteFirstOpenConfiguration.instance
