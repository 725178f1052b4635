/*
 * Downloads a list of promotion files in the background into the app's private custom_ads folder
 * and reports whether every one is available. Each name is fetched from promotionFilesBaseUrl plus
 * the name, unless a non-empty local copy already exists. doInBackground returns "done" only when
 * every path ends as a non-empty file. onPostExecute then maps that string to onDataLoaded or
 * onDataFailed on the listener. The names come from the constructor list; the execute parameters
 * are unused.
 */
package com.brilevia.gallery.root.commercial

import android.content.Context
import android.os.AsyncTask
import android.os.Process
import com.brilevia.gallery.root.commercial.promotion_callback.AdsDataListener
import com.brilevia.gallery.root.database.promotionFilesBaseUrl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class PromotionDataDownloading(
    private val context: Context,
    private val paths: ArrayList<String>,
    private val listener: AdsDataListener)
    : AsyncTask<String, Any, Any>(){
    override fun doInBackground(vararg params: String): Any {

        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)

        // Collects names that ended up present; only its size is compared with paths at the end.
        val mList = ArrayList<String>()

        for (i in paths.indices){
            // each file is judged on its own
            var isSuccess = false

            // The remote URL gets the promotionFilesBaseUrl prefix, but the local file uses the bare name.
            val path = promotionFilesBaseUrl+paths[i]
            val srcFile: String
            srcFile = paths[i]

            try {
                val url = URL(path)

                val dir = context.filesDir.toString()
                val folder = File(dir, "custom_ads")
                if (!folder.exists()) {
                    folder.mkdir()
                }

                val dest = File(folder, srcFile)
                // Rejects names such as "../x" that would resolve outside custom_ads; the thrown
                // IOException is caught below and counts as a failure for this name.
                if (!dest.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $srcFile")
                }

                when {
                    // An existing non-empty file is accepted without re-downloading or checking
                    // its content.
                    dest.exists() && dest.length() > 0L -> {
                        isSuccess = true
                    }
                    else -> {
                        // download only files that are missing or empty
                        val c = url.openConnection() as HttpURLConnection
                        c.requestMethod = "GET"

                        c.connect()

                        var inputStream: InputStream? = null
                        // On a non-200 response inputStream stays null, yet FileOutputStream still
                        // creates an empty file; the length check at the end then fails it, and
                        // because its length is 0 the next run retries it.
                        if (c.responseCode == HttpURLConnection.HTTP_OK) {
                            inputStream = c.inputStream
                        }
                        val fo = FileOutputStream(dest)
                        val buffer = ByteArray(64000)
                        var len1 = 0
                        var completed = false
                        try {
                            if (inputStream != null) {
                                while (inputStream.read(buffer).also { len1 = it } > 0) {
                                    fo.write(buffer, 0, len1)
                                }
                            }
                            completed = true
                        } finally {
                            fo.close()
                            inputStream?.close()
                            c.disconnect()
                            if (!completed) {
                                dest.delete()
                            }
                        }
                        when {
                            dest.exists() && dest.length() > 0L -> {
                                isSuccess = true
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isSuccess){
                mList.add(paths[i])
            }

        }

        // All-or-nothing: with 3 paths and 2 present the result is "failed"; an empty paths list
        // gives 0 == 0, so "done".
        return when {
            mList.size == paths.size -> {
                "done"
            }
            else -> {
                "failed"
            }
        }
    }

    override fun onPostExecute(result: Any?) {
        // The cast holds because doInBackground returns only one of two strings.
        val worker = result as String
        super.onPostExecute(worker)

        when {
            // ignoreCase false makes this an exact match.
            worker.equals("done", false) -> {
                listener.onDataLoaded()
            }
            else -> {
                listener.onDataFailed()
            }
        }
    }

}
