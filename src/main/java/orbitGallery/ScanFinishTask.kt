/*
 * Queries MediaStore for files whose MIME type is application/pdf, newest first. For each one it
 * appends the path, and the file name without its extension as the title, to the shared pdfFiles
 * list.
 */
package orbitGallery

import android.content.Context
import android.provider.MediaStore
import com.brilevia.gallery.root.app_media.ModelPdf
import com.brilevia.gallery.root.app_media.pdfFiles
import java.io.File

/** After the media scan: lists the device's PDF files into pdfFiles, newest first. */
class ScanFinishTask(private val context: Context) : Runnable {
    override fun run() {
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.Files.FileColumns.DATA),
            MediaStore.Files.FileColumns.MIME_TYPE + " = ?", arrayOf("application/pdf"),
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(0) ?: continue
                // Only the last extension is dropped: report.v2.pdf gives the title report.v2.
                pdfFiles.add(ModelPdf().apply { this.path = path; title = File(path).nameWithoutExtension })
            }
        }
    }
}
