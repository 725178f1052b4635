/*
 * Groups enums whose values remote config holds as strings.
 */
package com.elrino.firstopen.core.data.remoteconfig

import com.elrino.firstopen.core.data.remoteconfig.params.RemoteEnumString

object RemoteValue {
    enum class LayoutNative(@JvmField val value: String) : RemoteEnumString {
        LAYOUT_1("layout1"),
        LAYOUT_2("layout2");

        /**
         * Returns the stored string, for example "layout1" for LAYOUT_1, not the constant's name.
         */
        override fun getName(): String {
            return value
        }
    }
}
