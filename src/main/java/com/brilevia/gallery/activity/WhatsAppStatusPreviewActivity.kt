package com.brilevia.gallery.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.PreviewStatusAdapter
import com.brilevia.gallery.root.app_media.statusSaved
import com.brilevia.gallery.root.app_media.statusVideos
import com.brilevia.gallery.root.app_media.statuses
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Full-screen pages of the WhatsApp statuses: "isVideo" names the list (0 photos, 1 videos,
 * 2 saved) and "int_position" the page that opens. The page playing a video hands its player here.
 */
class WhatsAppStatusPreviewActivity : AppCompatActivity() {
    var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_preview)
        val list = when (intent.getIntExtra("isVideo", 0)) {
            1 -> statusVideos
            2 -> statusSaved
            else -> statuses
        }
        val pager = findViewById<ViewPager>(R.id.vpPhotoView)
        pager.adapter = PreviewStatusAdapter(supportFragmentManager, 1, list)
        pager.currentItem = intent.getIntExtra("int_position", 0)
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
