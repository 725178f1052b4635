/*
 * Holds tier names as a list copied from an array, with equals, hashCode and toString built from
 * two tier lists. userTiers is a val initialised to null and never set here, so in practice only
 * fullTiers decides equality and hash.
 */
package com.ads.control.model

class TrackingLabel(fullTiers: Array<String>) {
    val userTiers: MutableList<String>? = null
    /**
     * toMutableList builds a new list, so later writes to the caller's array do not reach this
     * label.
     */
    val fullTiers: MutableList<String> = fullTiers.toMutableList()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TrackingLabel) {
            return false
        }
        if (userTiers != other.userTiers) {
            return false
        }
        if (fullTiers != other.fullTiers) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With userTiers null this is 0 * 31 = 0, so the hash equals fullTiers.hashCode().
        val i = (userTiers?.hashCode() ?: 0) * 31
        return fullTiers.hashCode() + i
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("TrackingLabel(userTiers=")
        sb.append(userTiers)
        sb.append(", fullTiers=")
        sb.append(fullTiers)
        sb.append(")")
        return sb.toString()
    }

    companion object {
        val tierNames: Array<String> = arrayOf("user_tier1", "user_tier2", "user_tier3")
    }
}
