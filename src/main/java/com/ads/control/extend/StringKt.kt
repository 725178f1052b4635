package com.ads.control.extend

/**
 * Mask a string to show only the last 3 characters.
 * For example, "abcdef" becomes "*****def"
 */
fun String?.maskString(): String = when {
    // Three characters or fewer are fully masked, e.g. "abc" gives "*****".
    this.isNullOrEmpty() || this.length <= 3 -> "*****"
    else -> "*****${this.substring(this.length - 3)}"
}
