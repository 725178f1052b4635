/*
 * Gives template 2 code one short shared name for its remote first-open configuration object.
 */
package com.elrino.firstopen.vsltemplate2.data.remoteconfig

val configuration = VslTemplate2RemoteFirstOpenConfiguration
