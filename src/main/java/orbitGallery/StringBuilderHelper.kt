/*
 * Static factory for a new StringBuilder that starts with the given text.
 */
package orbitGallery

object StringBuilderHelper {
    @JvmStatic
    fun create(text: String): StringBuilder = StringBuilder(text)
}
