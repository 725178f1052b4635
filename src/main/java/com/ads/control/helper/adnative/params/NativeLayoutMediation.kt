/*
 * Pairs a layout resource id with a mediation type, and bases text, equality and hashing on both
 * fields.
 */
package com.ads.control.helper.adnative.params

class NativeLayoutMediation(
    val layoutId: Int,
) {
    // set default value is FACEBOOK
    val mediationType = AdNativeMediation.FACEBOOK
    override fun toString(): String {
        return "NativeLayoutMediation(mediationType=$mediationType, layoutId=$layoutId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeLayoutMediation) return false

        // mediationType is the same constant in every instance, so in practice two objects are
        // equal exactly when their layoutIds match.
        if (mediationType != other.mediationType) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier scheme over the same two fields that equals compares, which
        // keeps the two consistent.
        var result = mediationType.hashCode()
        result = 31 * result + layoutId.hashCode()
        return result
    }
}
