/*
 * Loads one image into a crop view whose frame is locked to the wallpaper aspect ratio, in full or
 * half width. The image comes from the intent data or a "path" extra. When a crop finishes, the
 * result is handed to LoadImagesRunnable on the UI thread, or a toast shows the error. The toolbar
 * buttons get separate listener objects that each receive this activity.
 */
package com.brilevia.gallery.activity

import android.app.WallpaperManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.supplement.showToast
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImageView.CropResult
import com.theartofdev.edmodo.cropper.CropImageView.OnCropImageCompleteListener
import orbitGallery.BackClickListener
import orbitGallery.BackClickListener2
import orbitGallery.DeleteClickListener
import orbitGallery.LoadImagesRunnable
import orbitGallery.ShareClickListener

class ClubSetWallPaperActivity : ClubRootActivity(), OnCropImageCompleteListener {

    var imageUri: Uri? = null
    /**
     * hasIntentData records whether the URI came from the intent data rather than the "path"
     * extra.
     */
    var hasIntentData = false
    lateinit var wallpaperManager: WallpaperManager
    /**
     * fullWidth picks between the full and the half desired wallpaper width in updateCropRatio.
     */
    var fullWidth = true
    var savedIndex = -1

    /**
     * This needs wallpaperManager to be set first. If the desired minimum size is 2160 by 1920,
     * the frame ratio is 2160:1920 at full width and 1080:1920 at half width. The zoom icon shows
     * zoom-in at full width and zoom-out at half width.
     */
    fun updateCropRatio() {
        val width = if (fullWidth) wallpaperManager.desiredMinimumWidth
        else wallpaperManager.desiredMinimumWidth / 2
        val height = wallpaperManager.desiredMinimumHeight
        val cropImageView = findViewById<CropImageView>(R.id.cropImageView)

        cropImageView.setAspectRatio(width, height)
        cropImageView.setFixedAspectRatio(true)
        findViewById<AppCompatImageView>(R.id.zoomIn).setImageResource(
            if (fullWidth) R.drawable.ic_zoom_in
            else R.drawable.ic_zoom_out
        )
    }

    override fun onCropImageComplete(view: CropImageView, result: CropResult) {
        // A crop result that arrives after the activity is destroyed is dropped.
        if (isDestroyed) return
        val error = result.error
        if (error == null) {
            runOnUiThread(LoadImagesRunnable(this, result))
        } else {
            showToast(this@ClubSetWallPaperActivity, "Image editing failed: " + error.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_wallpaper)
        // This is set before imageUri is chosen, so it reflects only whether data was present.
        hasIntentData = intent?.data != null
        try {
        imageUri = if (intent?.data == null) {
            // With neither data nor a "path" extra, the !! throws and the catch leaves imageUri
            // null. A null scheme fails both checks below, so the activity shows the toast and
            // finishes.
            Uri.parse(intent.getStringExtra("path")!!)
        } else intent?.data!!
        }
        catch (ex:NullPointerException) {}
        // Only file and content URIs go on to the crop view.
        if (!imageUri?.scheme.equals("file") && !imageUri?.scheme.equals("content")) {
            showToast(this@ClubSetWallPaperActivity, "Unknown file location")
            finish()
            return
        }

        wallpaperManager = WallpaperManager.getInstance(this)
        with(findViewById<CropImageView>(R.id.cropImageView)) {
            // The completion listener is set before the async load starts, so every crop result
            // reaches onCropImageComplete.
            setOnCropImageCompleteListener(this@ClubSetWallPaperActivity)
            setImageUriAsync(this@ClubSetWallPaperActivity.imageUri)
        }

        // This is called after wallpaperManager is assigned, which the lateinit field requires.
        updateCropRatio()
        findViewById<AppCompatImageView>(R.id.zoomIn).setOnClickListener(ShareClickListener(this))
        findViewById<AppCompatImageView>(R.id.rotate).setOnClickListener(BackClickListener(this))
        findViewById<AppCompatImageView>(R.id.actionBackPreview).setOnClickListener(DeleteClickListener(this))
        findViewById<AppCompatImageView>(R.id.actionSetWallPaper).setOnClickListener(BackClickListener2(this))
    }
}
