/*
 * create starts from BundleFactory's one-string bundle and adds the second pair; createBundle
 * forwards to create. If key2 equals key, value2 replaces value.
 */
package orbitGallery

import android.os.Bundle

/** A bundle holding two strings. */
object ExtraBundleFactory {
    @JvmStatic
    fun create(key: String, value: String, key2: String, value2: String): Bundle =
        BundleFactory.create(key, value).apply { putString(key2, value2) }

    @JvmStatic
    fun createBundle(key: String, value: String, key2: String, value2: String): Bundle = create(key, value, key2, value2)
}
