/*
 * Static bridge that passes a file's path to getMimeType.
 */
package orbitGallery

import com.brilevia.gallery.root.practicality.getMimeType
import java.io.File

object MimeTypeHelper {
    @JvmStatic
    fun getMimeType(file: File): String = getMimeType(file.path)
}
