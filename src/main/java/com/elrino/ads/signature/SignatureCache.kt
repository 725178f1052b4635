/*
 * Keeps a private LRU cache of at most five string-to-string entries.
 */
package com.elrino.ads.signature

import androidx.collection.LruCache

internal object SignatureCache {
    private val signaturePublicKeyCache = LruCache<String, String>(5)
}
