package com.brilevia.gallery.activity

import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The preview page's third host: it keeps the player that a video page hands it. Nothing in the
 * app starts it; the app-open ad manager names it among the screens without an app-open ad.
 */
class ClubViewActivity : AppCompatActivity() {
    var player: SimpleExoPlayer? = null
}
