/*
 * Shows one of the three status lists from root.app_media in a pager through PreviewStatusAdapter,
 * and saves the page on screen when the save button is tapped. Saving reads the status's bytes
 * with readBytes, creates a new MediaStore row in the video or image collection, and writes the
 * bytes into it. The player field is only held here and is released when the activity is
 * destroyed.
 */
package com.brilevia.gallery.activity

import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.PreviewStatusAdapter
import com.brilevia.gallery.root.app_media.readBytes
import com.brilevia.gallery.root.app_media.statusSaved
import com.brilevia.gallery.root.app_media.statusVideos
import com.brilevia.gallery.root.app_media.statuses
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Full-screen pages of the WhatsApp statuses: "isVideo" names the list (0 photos, 1 videos,
 * 2 saved) and "int_position" the page that opens. The page playing a video hands its player here.
 * Save copies the shown status into Pictures/WhatsAppStatus, the folder that the Saved tab lists.
 */
class WhatsAppStatusPreviewActivity : AppCompatActivity() {
    /**
     * Set from outside by a video page; whichever player is held when the activity is destroyed is
     * the one released.
     */
    var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_preview)
        // Any other value, including the default 0 when the extra is missing, picks the photo
        // list.
        val list = when (intent.getIntExtra("isVideo", 0)) {
            1 -> statusVideos
            2 -> statusSaved
            else -> statuses
        }
        val pager = findViewById<ViewPager>(R.id.vpPhotoView)
        pager.adapter = PreviewStatusAdapter(supportFragmentManager, 1, list)
        pager.currentItem = intent.getIntExtra("int_position", 0)
        findViewById<View>(R.id.action_save).setOnClickListener {
            // The page is read when the button is tapped, not when the screen opens, so the save
            // follows the user's swipes; a position outside the list returns quietly.
            val status = list.getOrNull(pager.currentItem) ?: return@setOnClickListener
            val uri = Uri.parse(status.path)
            // An unreadable uri makes readBytes return null, and the save stops with no message.
            val bytes = readBytes(uri) ?: return@setOnClickListener
            val values = ContentValues()
            // The file name comes from the source document and the MIME type from the resolver, so
            // the copy keeps both.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, DocumentFile.fromSingleUri(this, uri)?.name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, contentResolver.getType(uri))
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/WhatsAppStatus/")
            val collection = if (status.isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // If insert returns null, nothing is written and no toast appears; the toast is shown
            // after the write block even when openOutputStream returns null.
            contentResolver.insert(collection, values)?.let { saved ->
                contentResolver.openOutputStream(saved)?.use { it.write(bytes) }
                Toast.makeText(this, getString(R.string.save), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy so it is freed while the activity is still
        // intact.
        player?.release()
        super.onDestroy()
    }
}
