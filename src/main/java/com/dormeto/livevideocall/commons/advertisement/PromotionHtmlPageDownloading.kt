/*
 * Downloads a web page and the files it links into a local directory on a background thread, then
 * tells a listener on the UI thread whether it worked. doInBackground saves the main page through
 * the Jsoup-based saver. Only if that succeeds does it save the frame pages and stylesheets the
 * saver collected. onPostExecute picks the listener callback from the main page's result alone.
 */
package com.dormeto.livevideocall.commons.advertisement

import android.content.Context
import android.os.AsyncTask
import com.brilevia.gallery.root.commercial.PromotionHtmlTagsSaveJsoup
import com.brilevia.gallery.root.commercial.promotion_callback.DownloadHtmlListener
import java.io.File
import java.io.IOException

class PromotionHtmlPageDownloading(
    context: Context,
    mLocationDir: String,
    mlistner: DownloadHtmlListener
) :
    AsyncTask<String?, Any?, Boolean?>() {

    val outputDir: String

    val listener: DownloadHtmlListener

    var htmlTagsSaver = PromotionHtmlTagsSaveJsoup()

    init {
        this.outputDir = mLocationDir
        this.listener = mlistner
    }

    protected override fun doInBackground(vararg params: String?): Boolean? {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);


        var success = false
        val pageUrl: String = checkNotNull(params[0])
        // The index file is named after the text after the last slash, so "a/b/index.html" gives
        // "index.html".
        htmlTagsSaver.indexFileName = pageUrl.substring(pageUrl.lastIndexOf('/') + 1)
        val dir = File(outputDir)

        if (dir.exists() || dir.mkdirs()) {
            // The third argument is false for the main page and true for frame pages.
            success = htmlTagsSaver.savePage(pageUrl, outputDir, false)

            if (success) {
                for (frameUrl in htmlTagsSaver.frameUrls) {
                    htmlTagsSaver.savePage(frameUrl, outputDir, true)
                }

                for (cssUrl in htmlTagsSaver.stylesheetUrls) {
                    val fileName = htmlTagsSaver.toFileName(cssUrl)
                    val cssFile = File(outputDir, fileName)
                    // A failing stylesheet is logged and skipped. checkNotNull turns a null body
                    // into IllegalStateException, which is caught here too.
                    try {
                        var cssContent = checkNotNull(htmlTagsSaver.fetchBody(cssUrl))
                        cssContent = htmlTagsSaver.rewriteCssUrls(cssContent, cssUrl)
                        htmlTagsSaver.writeFile(cssContent, cssFile)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }

                }

                for (resourceUrl in htmlTagsSaver.resourceUrls) {

                }

            }
        }


        return success
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)


        // doInBackground always returns a non-null value, so this check passes for its results.
        if (checkNotNull(result)) {
            listener.onHtmlDownloaded()

        } else {
            listener.onHtmlFailed()

        }

    }

}
