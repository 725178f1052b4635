/*
 * Sets the JVM class name for this file's top-level declarations; the one declared here keeps a
 * private copy of the configuration version.
 */
@file:JvmName("RemoteFirstOpenConfigurationKt")

package com.elrino.firstopen.core.data.remoteconfig

private val remoteConfigVersion = RemoteFirstOpenConfiguration.version
