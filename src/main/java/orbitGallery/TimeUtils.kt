/*
 * Static access to the current wall-clock time in epoch milliseconds.
 */
package orbitGallery

object TimeUtils {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
