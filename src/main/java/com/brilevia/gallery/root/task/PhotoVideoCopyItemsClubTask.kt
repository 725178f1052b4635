/*
 * Copies or moves a list of media items into a chosen destination on a background thread while a
 * modal dialog shows a running count. On Android Q and above, each item's bytes are read through
 * the content resolver into memory and written to a new document created under the tree uri. Below
 * Q, each item is streamed from the file path in its title into a new MediaStore row whose DATA
 * path lies in folderLocation, and names already present there are skipped. When eventName is
 * "move", the source is deleted only after its copy succeeds. onPreExecute builds the dialog,
 * doInBackground publishes a count that onProgressUpdate shows, and onPostExecute dismisses the
 * dialog, calls clubItemsCopy.copyItems() and queues a FoldrAlbumsClubScanTask job.
 */
package com.brilevia.gallery.root.task

import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.documentfile.provider.DocumentFile
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.club_callback.ClubItemsCopy
import com.brilevia.gallery.root.practicality.getFileName
import com.brilevia.gallery.root.practicality.getMimeType
import com.brilevia.gallery.root.practicality.isImage
import com.brilevia.gallery.root.practicality.isVideo
import com.brilevia.gallery.root.supplement.showToast
import orbitGallery.MimeTypeHelper
import orbitGallery.StringBuilderHelper
import orbitGallery.WindowStyler
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * uri is the destination tree on Android Q and above and must be non-null there, because it is
 * unwrapped with !!; folderLocation is read only on the path below Q.
 */
class PhotoVideoCopyItemsClubTask(
    dummy: Boolean,
    private val activity: AppCompatActivity,
    private val arrayList: ArrayList<ClubPhotosVideosData>,
    private val folderLocation: String,
    private val eventName: String,
    private val clubItemsCopy: ClubItemsCopy,
    private val uri: Uri? = null
) : AsyncTask<String, Int, String>() {
    /**
     * Created in onPreExecute and dismissed in onPostExecute; it stays null until onPreExecute
     * runs.
     */
    private var progressDialog: Dialog? = null
    private var progressText: AppCompatTextView? = null
    /**
     * Counts finished items: it is published before being incremented, so the first finished item
     * shows "1 of N". An item that throws is neither published nor counted, so with 3 items and a
     * failing second one the text goes "1 of 3" and then "2 of 3".
     */
    private var progress = 1


    /**
     * An exception thrown for one item leaves that item uncopied, and the loop goes on with the
     * next. onPostExecute still runs, and the result is always an empty string.
     */
    override fun doInBackground(vararg params: String): String {
        // Raises the priority of the worker thread so the copy loop competes with display work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
        for (clubPhotosVideosData in arrayList) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The tree DocumentFile is rebuilt for every item from the same uri, and the
                    // new file takes the resolver's MIME type, or "application/octet-stream" when
                    // the resolver has none.
                    val documentFile = DocumentFile.fromTreeUri(activity, uri!!)
                    // The whole source is held in memory. A null from readBytes makes !! throw a
                    // NullPointerException, which the catch below logs, so that item is skipped
                    // without advancing the count.
                    val sourceFile = readBytes(activity, clubPhotosVideosData.uri!!)!!
                    val newFile =
                        documentFile!!.createFile(activity.contentResolver.getType(clubPhotosVideosData.uri!!) ?: "application/octet-stream", clubPhotosVideosData.uri.getFileName())
                    val out = activity.contentResolver.openOutputStream(newFile!!.uri)
                    out?.use { it.write(sourceFile) }
                    out?.close()

                    // The source row is deleted only after the write above completes; a
                    // SecurityException is logged and the item is still counted as done.
                    if (eventName == "move") {
                        try {
                            activity.contentResolver.delete(clubPhotosVideosData.uri!!, null, null)
                        } catch (e: SecurityException) {
                            Log.e("SecurityException ", "SecurityException", e)
                        }


                    }
                } else {
                    // Below Q the title holds the source file path. An item whose title is the
                    // string "null" is skipped but still counted.
                    if (clubPhotosVideosData.title != "null") {
                        val img = File(clubPhotosVideosData.title).name
                        // The target is folderLocation plus the source's base name, e.g. title
                        // "/x/a.jpg" with folderLocation "/y" gives "/y/a.jpg". If that file
                        // already exists, nothing is copied or deleted.
                        var file = File(folderLocation + File.separator + img)
                        Log.e("---" + folderLocation + " ", file.toString() + " is = " + file.exists() + "")

                        if (!file.exists()) {
                            // A type that is neither image nor video gets no copy and no delete.
                            val mimetype = MimeTypeHelper.getMimeType(File(clubPhotosVideosData.title))
                            if (mimetype.isImage()) {
                                saveImage(clubPhotosVideosData, file)
                            } else if (mimetype.isVideo()) {
                                saveVideo(clubPhotosVideosData, file)
                            }
                            // saveImage and saveVideo rethrow on failure, so a failed copy jumps
                            // to the catches and never reaches this delete. The source is removed
                            // through its content uri when it has one, otherwise through the file
                            // path.
                            if (eventName == "move" && (mimetype.isImage() || mimetype.isVideo())) {
                                try {
                                    val sourceUri = clubPhotosVideosData.uri
                                    if (sourceUri != null) {
                                        activity.contentResolver.delete(sourceUri, null, null)
                                    } else {
                                        File(clubPhotosVideosData.title).delete()
                                    }
                                } catch (e: SecurityException) {
                                    Log.e("SecurityException ", "SecurityException", e)
                                }
                            }
                        }
                    }
                }
                publishProgress(progress)
                progress++
            } catch (i: java.lang.OutOfMemoryError) {
                System.gc()
            } catch (i: IOException) {
                i.printStackTrace()
            } catch (i: NullPointerException) {
                i.printStackTrace()
            } catch (i: IllegalStateException) {
                // This case also shows a toast with the exception message through the application
                // instance.
                ClubGalleryApplication.getInstance().showToast("IllegalStateException -> " + i.message)
                i.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""

    }

    /**
     * Runs on the main thread after every item has been tried. The dialog goes first, then the
     * caller's callback, then a background scan job is queued.
     */
    override fun onPostExecute(aBoolean: String?) {
        super.onPostExecute(aBoolean)
        progressDialog?.dismiss()
        clubItemsCopy.copyItems()


        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(FoldrAlbumsClubScanTask())

    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        // values[0] is the published count, e.g. 2 with 5 items gives "2 of 5 copy items...".
        progressText?.text =
            values[0].toString() + " of " + arrayList.size + " copy items..."
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // The dialog cannot be dismissed by the user, is stretched to full width with wrapped
        // height, and starts at "1 of N" before any item has finished.
        progressDialog = Dialog(activity)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(R.layout.dialog_club_progress)
        progressDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        progressDialog?.window?.let {
            WindowStyler.applyBackground(0, it)
        }
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
        progressText = progressDialog?.findViewById(R.id.txt_progress)
        progressText?.text = StringBuilderHelper.create("1 of ").append(arrayList.size).append(" copy images ...")
            .toString()
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display : Display = windowManager.defaultDisplay
        val outMetrics  = DisplayMetrics()
        display.getMetrics(outMetrics)
        progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        progressDialog?.show()


    }

    /**
     * Maps the resolver's MIME type for uri to an extension and returns the literal string "null"
     * when none is known; uri must be non-null.
     */
    fun getFileExtension(uri: Uri?): String {
        val contentResolver = activity.contentResolver
        val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()

        // Get the MIME type of the file
        val mimeType = contentResolver.getType(uri!!)

        // Get the file extension from the MIME type
        return mimeTypeMap.getExtensionFromMimeType(mimeType) ?: "null"
    }

    /**
     * Reads the entire stream into a byte array, adding a BufferedInputStream only if the stream
     * is not already one; use closes the stream, and the result is null when the resolver gives no
     * stream.
     */
    @Throws(IOException::class)
    fun readBytes(context: Context, uri: Uri): ByteArray? =
        context.contentResolver.openInputStream(uri)?.let { inputStream ->
            (if (inputStream is BufferedInputStream) inputStream else BufferedInputStream(
                inputStream
            )).use { it.readBytes() }
        }
    companion object {
        const val DEFAULT_MODE = 0
    }
    /**
     * Inserts an image row whose DATA path is in folderLocation, then streams bytes from the path
     * in data.title. The file parameter gives the path to scan.
     */
    private fun saveImage(data: ClubPhotosVideosData, file: File) {
        val contentResolver: ContentResolver = ClubGalleryApplication.getInstance().contentResolver
        val sourcepath: String = data.title
        val name = File(sourcepath).name
        val values = ContentValues()
        val directory: String = folderLocation
        Log.e("====", "saveImage:directory $directory")

        // This is the destination path in folderLocation that goes into the DATA column.
        val createdvideo = File(directory, name)
        Log.e("====", "saveImage:createdvideo $createdvideo")

        values.put(MediaStore.Images.ImageColumns.TITLE, name)
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, getMimeType(data.title))
        // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.ImageColumns.DATA, createdvideo.absolutePath)
        var pathh: Uri? =  ClubGalleryApplication.getInstance().contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        Log.e("", "copyMoveImageFile uriSavedFile upp: $pathh")


        // A failure here removes the row already inserted and is passed on, so the scan below does
        // not run.
        try {
            Log.e("====", "copyMoveImageFile uriSavedFile: $pathh")

            // If the insert returned null, pathh!! throws inside the try, the catch skips the
            // delete through ?.let and rethrows.
            val pfd = ClubGalleryApplication.getInstance().contentResolver.openFileDescriptor(pathh!!, "w")
            Log.e("====", "saveMediaFile3:pfd $pfd")

            pfd!!.use {
                val out = FileOutputStream(pfd.fileDescriptor)
                Log.e("====", "saveMediaFile3:out $out")

                out.use {
                    val da = FileInputStream(data.title)
                    Log.e("====", "copyMoveImageFile da: $da")

                    da.use {
                        // Copies in 8192-byte chunks until read returns -1 at the end of the file.
                        val buf = ByteArray(8192)
                        Log.e("====", "copyMoveImageFile buf: $buf")

                        var len: Int
                        while ((da.read(buf).also { len = it }) > 0) {
                            Log.e("====", "copyMoveImageFile len: $len")
                            out.write(buf, 0, len)
                        }
                        out.close()
                        da.close()
                        pfd.close()
                    }
                }
            }

        } catch (e: Exception) {
            Log.e("====", "saveMediaFile3:Exception $e")
            e.printStackTrace()
            pathh?.let { contentResolver.delete(it, null, null) }
            throw e
        }
        // Reached only after a successful copy, so only a completed file is handed to the scanner.
        MediaScannerConnection.scanFile(
            activity, arrayOf(file.absolutePath),
            null,
            { _, _ -> }
        )
    }

    /**
     * Does the same as saveImage against the video table: it inserts a row whose DATA path is in
     * folderLocation, streams bytes from the path in data.title, deletes the row and rethrows on
     * any failure, and otherwise scans the file path.
     */
    private fun saveVideo(data: ClubPhotosVideosData, file: File) {
        val contentResolver: ContentResolver = ClubGalleryApplication.getInstance().contentResolver
        val sourcepath: String = data.title
        val name = File(sourcepath).name
        val values = ContentValues()
        val directory: String = folderLocation
        Log.e("====", "saveMediaFile3:directory $directory")

        val createdvideo = File(directory, name)
        Log.e("====", "saveMediaFile3:createdvideo $createdvideo")

        values.put(MediaStore.Video.VideoColumns.TITLE, name)
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, name)
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getMimeType(data.title))
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        // The DATA path is built from folderLocation and the source's base name, matching the
        // target that doInBackground checked for existence.
        values.put(MediaStore.Video.VideoColumns.DATA, createdvideo.absolutePath)
        var pathh: Uri? = ClubGalleryApplication.getInstance().contentResolver
            .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)


        try {
            val pfd = ClubGalleryApplication.getInstance().contentResolver.openFileDescriptor(pathh!!, "w")
            Log.e("====", "saveMediaFile3:pfd $pfd")

            pfd!!.use {
                val out = FileOutputStream(pfd.fileDescriptor)
                Log.e("====", "saveMediaFile3:out $out")

                out.use {
                    val da = FileInputStream(data.title)
                    da.use {
                        val buf = ByteArray(8192)
                        var len: Int
                        while ((da.read(buf).also { len = it }) > 0) {
                            out.write(buf, 0, len)
                        }
                        out.close()
                        da.close()
                        pfd.close()
                    }
                }
            }

        } catch (e: Exception) {
            Log.e("====", "saveMediaFile3:Exception " + e.message)

            e.printStackTrace()
            // Removing the inserted row keeps a failed copy from leaving an empty video entry
            // behind, and rethrowing lets doInBackground skip the delete for a move.
            pathh?.let { contentResolver.delete(it, null, null) }
            throw e
        }
        MediaScannerConnection.scanFile(
            activity, arrayOf(file.absolutePath),
            null,
            { _, _ -> }
        )
    }
}
