/*
 * Moves each listed media item into a hidden recycle-bin folder in the app's external files
 * directory. For each item it copies the content URI's bytes into a uniquely named file, asks the
 * content resolver to delete the original, saves a Realm record for the copy and removes the item
 * from the shared photos list. onRun runs this whole flow on one Realm instance, which the finally
 * block closes. getDisplayName picks the target file name, and readBytes loads the whole item into
 * memory.
 */
package com.brilevia.gallery.root.task

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.photos
import com.brilevia.gallery.root.database.db_api.removeFavorite
import com.brilevia.gallery.root.database.db_api.saveRecycleBinItem
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import com.brilevia.gallery.root.practicality.getCurrentDate

import io.realm.Realm

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Params(100) sets the job's priority in the job queue, and the list is read only once onRun
 * starts.
 */
class MediaMoveRecycleBinTask(val mediaList: ArrayList<ClubPhotosVideosData>) : Job(
    Params(100)

) {

    override fun onAdded() {}


    override fun onRun() {

        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            val binFolderName = ".recycle_bin"
            val recycleBinDir =
                File(ClubGalleryApplication.getInstance().getExternalFilesDir(null), binFolderName)
            // mkdir creates only this last folder level, so it relies on getExternalFilesDir
            // having already created its parent.
            if (!recycleBinDir.exists()) {
                recycleBinDir.mkdir()
            }

            val noMediaName = ".nomedia"
            val noMediaFile = File(recycleBinDir, noMediaName)
            // An empty .nomedia file tells Android media scanners to skip the folder, so binned
            // copies do not show up in gallery queries.
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile()
            }

            val recycleBinPath = recycleBinDir.absolutePath

            for (data in mediaList) {

                removeFavorite(realm, data.uri.toString())

                data.uri?.let {
                    val displayName = getDisplayName(it)
                    // Name clashes are resolved by trying prefixes built from the bare name each
                    // time, e.g. if a.jpg exists it tries 1_a.jpg, then 2_a.jpg, so prefixes never
                    // stack.
                    var targetPath = "${recycleBinPath}${File.separator}${displayName}"
                    var copyIndex = 1
                    while (File(targetPath).exists()) {
                        targetPath = "${recycleBinPath}${File.separator}${copyIndex++}_${displayName}"
                    }

                    val file = File(targetPath)

                    // Copy the media into the recycle bin before deleting the original
                    file.createNewFile()
                    // If the read or the write throws, including the NPE when openInputStream
                    // returns null, the partial copy is removed and the error is rethrown. The
                    // outer catch then stops the loop, so the original stays in place and later
                    // items are skipped.
                    try {
                        FileOutputStream(file).use { fos ->
                            fos.write(
                                readBytes(
                                    ClubGalleryApplication.getInstance(), it
                                )!!
                            )
                        }
                    } catch (t: Throwable) {
                        file.delete()
                        throw t
                    }

                    // A SecurityException is only logged, so the bin record is still saved and the
                    // item is still dropped from photos even when the original was not deleted.
                    try {
                        ClubGalleryApplication.getInstance().contentResolver.delete(it, null, null)
                    } catch (e: SecurityException) {
                        Log.e("SecurityException ", "SecurityException", e)
                    }


                    val schemaRecycleBin = SchemaRecycleBin()

                    // binKey holds the copy's absolute file path, which MoveToTrashFileClubTask
                    // later uses to delete both the record and the file.
                    schemaRecycleBin.binKey = file.absolutePath
                    schemaRecycleBin.path = data.uri.toString()
                    schemaRecycleBin.name = data.path
                    schemaRecycleBin.thumbnail = getCurrentDate()
                    schemaRecycleBin.mimeType = data.date
                    schemaRecycleBin.isSelected = (data.isSelected)
                    saveRecycleBinItem(realm, schemaRecycleBin)
                    photos.remove(data)

                }
            }

        } catch (error: OutOfMemoryError) {
            // Catching an OutOfMemoryError or an Exception ends the job quietly, while items
            // handled before the failure stay moved.
            System.gc()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            realm?.close()
        }

    }


    /**
     * Reads the entire stream into one array, so memory use grows with file size, and it returns
     * null when the resolver gives no stream.
     */
    @Throws(IOException::class)
    fun readBytes(context: Context, uri: Uri): ByteArray? = context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }

    /**
     * Returns "temp" for any non-content URI or an empty cursor, so such items are binned as temp,
     * 1_temp and so on. The lint suppression covers getColumnIndex possibly returning -1.
     */
    @SuppressLint("Range")
    fun getDisplayName(uri: Uri?): String {
        var result = "temp"
        if (uri?.scheme == "content") {
            val cursor: Cursor = ClubGalleryApplication.getInstance().contentResolver.query(uri!!, null, null, null, null)!!
            cursor.use {
                if (it.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }

        return result

    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }

}
