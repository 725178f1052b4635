/*
 * createBundle forwards to create, so both names return a new Bundle built the same way.
 */
package orbitGallery

import android.os.Bundle

/** A bundle holding one string. */
object BundleFactory {
    @JvmStatic
    fun create(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun createBundle(key: String, value: String): Bundle = create(key, value)
}
