package com.elrino.firstopen.core.data.remoteconfig.params

/**
 * A generic type of Remote Config parameters.
 */
sealed class RemoteParam private constructor() {

    /**
     * Remote config param with a String value.
     */
    abstract class StringValue

    /**
     * Remote config param with a Boolean value.
     */
    abstract class BoolValue

    /**
     * Remote config param with a Double value.
     */
    abstract class DoubleValue

    /**
     * Remote config param with a Long value.
     */
    abstract class LongValue
}
