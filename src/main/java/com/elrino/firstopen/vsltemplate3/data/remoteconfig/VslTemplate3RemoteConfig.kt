/*
 * Gives the template 3 remote configuration object the short name config.
 */
package com.elrino.firstopen.vsltemplate3.data.remoteconfig

val config = VslTemplate3RemoteFirstOpenConfiguration
