/*
 * Restores recycle-bin files on a background AsyncTask. Each entry's file is copied into a new
 * MediaStore image or video row under a Club Gallery Restore folder, and then its database record
 * and the bin file are removed. After all items are done, onPostExecute waits 1500 ms on the main
 * looper and queues a media rescan job.
 */
package com.brilevia.gallery.root.task

import android.content.ContentValues
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.root.database.db_api.deleteRecycleBinByPath
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import io.realm.Realm
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ClubRestoreFileTask(recycleBins: ArrayList<SchemaRecycleBin>) : AsyncTask<String, Any?, String>() {
    /**
     * Declared before the init block, so it already exists when init copies the constructor list
     * into it.
     */
    var recycleBins = ArrayList<SchemaRecycleBin>()
    override fun doInBackground(vararg params: String): String? {
        val realm = Realm.getDefaultInstance()
        realm.use {
            for (file in recycleBins) {
                // A failed copy throws IOException, which skips the record and file deletion for
                // that item; the loop then moves on to the next one.
                try {
                    restoreBin(file)
                    deleteRecycleBinByPath(realm, file.binKey)
                    File(file.binKey).delete()
                } catch (e: IOException) {
                }
            }
        }
        return ""
    }

    fun restoreBin(recycleBin: SchemaRecycleBin) {
        val orngPath = recycleBin.binKey
        val fname = File(orngPath).name
        var out: OutputStream
        val values = ContentValues()
        // isSelected chooses video handling: true picks the Movies folder and the video table
        // below, and false picks the Pictures folder and the image table.
        val tables = if (recycleBin.isSelected) {
            arrayOf(Environment.DIRECTORY_MOVIES + File.separator + "Club Gallery Restore", orngPath)
        } else {
            arrayOf(Environment.DIRECTORY_PICTURES + File.separator + "Club Gallery Restore", orngPath)
        }
        values.put(MediaStore.MediaColumns.TITLE, fname)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fname)
        // From Android 10 (API 29), the location is given as RELATIVE_PATH; older versions need an
        // absolute DATA path under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, tables[0])
        } else {
            val prevPath = (Environment.getExternalStorageDirectory().absolutePath + File.separator
                    + tables[0])
            val outFile = File(prevPath, fname)
            values.put(MediaStore.MediaColumns.DATA, outFile.absolutePath)
        }
        val tableUrl: Uri = if (recycleBin.isSelected) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // If insert returns null, the !! below throws, and like any other error it is rethrown as
        // IOException, so the bin item is kept.
        val uri = ClubGalleryApplication.getInstance().getContentResolver().insert(
            tableUrl, values)
        try {
            val pfd = uri?.let {
                ClubGalleryApplication.getInstance().getContentResolver().openFileDescriptor(it,
                    "w")
            }
            pfd!!.use {
                val fd = pfd.fileDescriptor
                out = FileOutputStream(fd)
                out.use {
                    val inStr: InputStream = FileInputStream(orngPath)
                    inStr.use {
                        val buf = ByteArray(8192)
                        var len: Int
                        // read returns -1 at end of file, which stops the loop; each pass writes
                        // only the len bytes actually read.
                        while (inStr.read(buf).also { len = it } > 0) {
                            out.write(buf, 0, len)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("====", "saveMediaFile3:Exception " + e.message)
            e.printStackTrace()
            throw IOException(e)
        }
    }

    override fun onPostExecute(s: String?) {
        super.onPostExecute(s)
        // The Handler posts to the main looper, so the job is added from the main thread once the
        // delay passes.
        Handler(Looper.getMainLooper()).postDelayed({
            ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(FoldrAlbumsClubScanTask())
        }, PROGRESS_WAIT_TIME.toLong())
    }

    companion object {
        const val DEFAULT_STATUS = 0
        private const val PROGRESS_WAIT_TIME = 1500
    }

    init {
        this.recycleBins.addAll(recycleBins)
    }
}
