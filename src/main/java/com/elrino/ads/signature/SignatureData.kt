/*
 * Holds three optional, mutable strings: a signature, a key id and a tag.
 */
package com.elrino.ads.signature

internal data class SignatureData(
    var signature: String? = null,
    var keyId: String? = null,
    var tag: String? = null
)
