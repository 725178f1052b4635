/*
 * Carries out one deferred action for a gallery screen. A caller packs an opcode, the object to
 * act on and one argument into a TaskRunnable and hands it to whatever runs Runnables; run() then
 * casts both values and calls into the target. Several branches forward to a single method on the
 * target or to a static helper. Opcode 26 deletes media through the ContentResolver, and opcode 27
 * decodes a small bitmap, builds sixteen photo filters and fills a fragment's thumbnail list. Only
 * opcode 27 changes thread itself, posting UiRunnable opcode 3 through runOnUiThread; every other
 * branch runs on the executing thread, so 27's blocking Glide call needs a background thread while
 * branches that touch views or show toasts need the UI thread.
 */
package Gallery

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubPreviewImages
import com.brilevia.gallery.activity.ClubPreviewImagesRecycleBin
import com.brilevia.gallery.activity.RecycleBinUpdateListener
import com.brilevia.gallery.ads.AdsConstant
import com.brilevia.gallery.ads.AppOpenManager
import com.brilevia.gallery.ads.adsModel.Ads
import com.brilevia.gallery.fragment.ClubFavouriteFragment
import com.brilevia.gallery.fragment.ClubFiltersListFragment
import com.brilevia.gallery.fragment.ClubForgotPasswordFragment
import com.brilevia.gallery.utility.ClubUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zomato.photofilters.geometry.Point
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter
import com.zomato.photofilters.utils.ThumbnailItem
import com.zomato.photofilters.utils.ThumbnailsManager

import java.io.IOException
import java.util.concurrent.ExecutionException

/**
 * Runs one of many small actions chosen by opcode. The target and argument are cast to the types
 * that opcode expects, so a mismatched pair fails with ClassCastException when run, not when
 * built. Any value not listed falls to the else branch and treats the target as a TextUpdater.
 */
class TaskRunnable(val opcode: Int, val target: Any?, val argument: Any?) :
    Runnable {
    /**
     * The cast to ArrayList<Uri> cannot check its element type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Opcodes 3 and 22 through 28 are matched here, and every other value, including 0 and
        // negatives, reaches the else branch. That branch casts target to TextUpdater and argument
        // to CharSequence?, so a null argument is passed through while a wrong target type throws
        // ClassCastException.
        when (opcode) {
            // Both casts are to non-null types, so a null target or a null typeface throws instead
            // of reaching onFontRetrieved.
            3 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)

            22 -> {
                val previewImages = target as ClubPreviewImages
                // The argument is cast as nullable, so opcode 22 accepts a null Runnable and
                // passes it on as is; the target, by contrast, must be a non-null
                // ClubPreviewImages.
                val runnable = argument as Runnable?
                AdsConstant.showInterstitialInBackground(previewImages, runnable)
            }

            // Both casts are nullable, so null target or dialog values reach the static
            // onDeleteConfirmed unchanged; what happens to them is decided there.
            23 -> ClubPreviewImagesRecycleBin.onDeleteConfirmed(
                target as ClubPreviewImagesRecycleBin?,
                argument as Dialog?
            )

            // Same pattern as opcode 23, routed to RecycleBinUpdateListener's static
            // onDeleteComplete with a nullable target and dialog.
            24 -> RecycleBinUpdateListener.onDeleteComplete(
                target as RecycleBinUpdateListener?,
                argument as Dialog?
            )

            25 -> {
                val manager = target as AppOpenManager
                val ads = argument as Ads
                // The network name is logged before the check below, so every Ads value is logged
                // even when nothing is loaded.
                LogHelper.appendAndLog(StringBuilder("ADS "), ads.adUnitIdNetwork, "APP_OPEN")
                // Only the exact string "Google" triggers a load; String.equals is case-sensitive,
                // so "google" or any other network value sends no request for this manager.
                if (ads.adUnitIdNetwork.equals("Google")) {
                    val adRequest = AdRequest.Builder().build()
                    val loadCallback = AppOpenLoadCallback(manager)
                    // The ad is loaded against the application instance rather than an activity,
                    // and the result goes to an AppOpenLoadCallback built around this manager,
                    // which is how the manager is reached afterwards.
                    AppOpenAd.load(ClubGalleryApplication.getInstance(), ads.adUnitId, adRequest, loadCallback)
                }
            }

            26 -> {
                val fragment = target as ClubFavouriteFragment
                // An unchecked cast: a list with another element type passes here and fails later,
                // when an element is used as a Uri.
                val uris = argument as ArrayList<Uri>
                try {
                    // An empty list shows the no-media toast and deletes nothing.
                    if (!uris.isEmpty()) {
                        // SDK_INT greater than Q means API 30 or above, where
                        // MediaStore.createDeleteRequest exists. The system asks the user to
                        // confirm, and the outcome arrives through the fragment's activity result
                        // with request code 103, so nothing is deleted, toasted or cleared in this
                        // branch.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            Log.e("TAG", "onActivityResult:main... ")
                            fragment.startIntentSenderForResult(
                                MediaStore.createDeleteRequest(
                                    fragment.requireActivity().contentResolver, uris
                                ).intentSender, 103, null, 0, 0, 0, null
                            )
                        } else {
                            Log.e("TAG", "onActivityResult:main..else.. ")
                            // On Q and below each Uri is deleted directly; the returned row counts
                            // are ignored, so a Uri that matches no row still counts as done.
                            for (uri in uris) {
                                fragment.requireActivity().contentResolver.delete(uri, null, null)
                            }
                            Toast.makeText(
                                fragment.requireActivity(),
                                fragment.getString(R.string.delete_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                            // deleteSelected runs only after the whole loop finishes without
                            // throwing.
                            fragment.deleteSelected()
                        }
                    } else {
                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.getString(R.string.no_media_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    // Any exception, including one thrown partway through the delete loop, is only
                    // logged: rows deleted before it stay deleted, and neither the success toast
                    // nor deleteSelected runs.
                    Log.e("TAG@@@", "Exception during delete request: " + e.message, e)
                }
            }

            27 -> {
                val fragment = target as ClubFiltersListFragment
                val source = argument as Bitmap?
                val bitmap: Bitmap? = if (source != null) {
                    // With a source bitmap, Glide reloads it with an override size of 70 by 85,
                    // and get() blocks until that finishes, so this branch cannot run on the UI
                    // thread.
                    try {
                        val activity = fragment.requireActivity()
                        val futureTarget = Glide.with(activity).asBitmap().load(source)
                            .apply(RequestOptions().override(70, 85)).submit()
                        futureTarget.get()
                    } catch (e: ExecutionException) {
                        // Load failures and interrupts are rethrown unchecked, ending run() with
                        // no thumbnails built and no UI update posted.
                        throw RuntimeException(e)
                    } catch (e: InterruptedException) {
                        throw RuntimeException(e)
                    }
                } else {
                    // Without a source, the ic_launcher.png asset is decoded instead, in two
                    // passes over two separate streams, because the bounds-only first pass
                    // consumes its stream.
                    val assets = fragment.requireActivity().assets
                    try {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        // With inJustDecodeBounds set, decodeStream fills only outWidth and
                        // outHeight and returns no pixels.
                        assets.open("ic_launcher.png").use { BitmapFactory.decodeStream(it, null, options) }
                        val stream = assets.open("ic_launcher.png")
                        val outHeight = options.outHeight
                        val outWidth = options.outWidth
                        var sampleSize = 1
                        // Double the sample size while the halved image still exceeds 70x85
                        if (outHeight > 85 || outWidth > 70) {
                            val halfHeight = outHeight / 2
                            val halfWidth = outWidth / 2
                            // Worked example: a 512 by 512 asset gives halves of 256. sampleSize
                            // goes from 1 to 2 (256 and 256 clear 85 and 70), then from 2 to 4
                            // (128 and 128 still clear), then stops at 4 because 64 is under 85,
                            // so the decode yields about 128 by 128. An asset already within 70 by
                            // 85 keeps sampleSize 1.
                            while (halfHeight / sampleSize >= 85 && halfWidth / sampleSize >= 70) {
                                sampleSize *= 2
                            }
                        }
                        options.inSampleSize = sampleSize
                        options.inJustDecodeBounds = false
                        // The second decode, now with pixels and the computed sample size, becomes
                        // the branch's value; decodeStream returns null for data it cannot decode,
                        // which skips all thumbnail work below.
                        stream.use { BitmapFactory.decodeStream(it, null, options) }
                    } catch (e: IOException) {
                        Log.e("ClubBitmapUtils", "Exception: " + e.message)
                        // A missing or unreadable asset yields null rather than throwing.
                        null
                    }
                }
                // When no bitmap was obtained, the fragment's existing filter list is left
                // untouched and no UI update is posted.
                if (bitmap != null) {
                    // Both ThumbnailsManager's list and the fragment's list are emptied first, so
                    // repeated runs do not pile up duplicates; the unfiltered thumbnail added next
                    // stays at the head of the list.
                    ThumbnailsManager.clearThumbs()
                    fragment.filters.clear()
                    val thumbnail = ThumbnailItem()
                    thumbnail.image = bitmap
                    ThumbnailsManager.addThumb(thumbnail)
                    val activity = fragment.requireActivity()
                    val filters = ArrayList<Filter>()

                    // Each Point maps an input level to an output level on the 0 to 255 scale.
                    // Every curve here starts at (0,0) and ends at (255,255), so black and white
                    // stay fixed and only the tones between them move; in this one, input 80 comes
                    // out as 43.
                    val struckRgb = arrayOf(
                        Point(0.0F, 0.0F), Point(80.0F, 43.0F), Point(149.0F, 102.0F),
                        Point(201.0F, 173.0F), Point(255.0F, 255.0F)
                    )
                    val struckRed = arrayOf(
                        Point(0.0F, 0.0F), Point(125.0F, 147.0F), Point(177.0F, 199.0F),
                        Point(213.0F, 228.0F), Point(255.0F, 255.0F)
                    )
                    val struckGreen = arrayOf(
                        Point(0.0F, 0.0F), Point(57.0F, 76.0F), Point(103.0F, 130.0F),
                        Point(167.0F, 192.0F), Point(211.0F, 229.0F), Point(255.0F, 255.0F)
                    )
                    val struckBlue = arrayOf(
                        Point(0.0F, 0.0F), Point(38.0F, 62.0F), Point(75.0F, 112.0F),
                        Point(116.0F, 158.0F), Point(171.0F, 204.0F), Point(212.0F, 233.0F),
                        Point(255.0F, 255.0F)
                    )
                    val struck = Filter()
                    struck.name = activity.getString(com.zomato.photofilters.R.string.struck)
                    // Arguments run composite RGB, red, green, blue; Struck and Whisper are the
                    // only filters here that pass all four curves.
                    struck.addSubFilter(ToneCurveSubFilter(struckRgb, struckRed, struckGreen, struckBlue))
                    filters.add(struck)

                    val clarendonRed = arrayOf(
                        Point(0.0F, 0.0F), Point(56.0F, 68.0F), Point(196.0F, 206.0F),
                        Point(255.0F, 255.0F)
                    )
                    val clarendonGreen = arrayOf(
                        Point(0.0F, 0.0F), Point(46.0F, 77.0F), Point(160.0F, 200.0F),
                        Point(255.0F, 255.0F)
                    )
                    val clarendonBlue = arrayOf(
                        Point(0.0F, 0.0F), Point(33.0F, 86.0F), Point(126.0F, 220.0F),
                        Point(255.0F, 255.0F)
                    )
                    // Clarendon is the only filter here with a negative brightness offset, and its
                    // curve call passes null for the composite curve while raising all three
                    // colour channels, for example blue 33 to 86.
                    val clarendon = Filter(activity.getString(com.zomato.photofilters.R.string.clarendon))
                    clarendon.addSubFilter(ContrastSubFilter(1.5F))
                    clarendon.addSubFilter(BrightnessSubFilter(-10))
                    clarendon.addSubFilter(ToneCurveSubFilter(null, clarendonRed, clarendonGreen, clarendonBlue))
                    filters.add(clarendon)

                    val oldMan = Filter(activity.getString(com.zomato.photofilters.R.string.oldman))
                    oldMan.addSubFilter(BrightnessSubFilter(30))
                    oldMan.addSubFilter(SaturationSubfilter(0.8F))
                    oldMan.addSubFilter(ContrastSubFilter(1.3F))
                    // VignetteSubfilter takes the activity plus an integer: 100 here, 150 for
                    // April and 200 for Rise and Haan, the only four filters with a vignette.
                    oldMan.addSubFilter(VignetteSubfilter(activity, 100))
                    oldMan.addSubFilter(ColorOverlaySubFilter())
                    filters.add(oldMan)

                    val mars = Filter(activity.getString(com.zomato.photofilters.R.string.mars))
                    mars.addSubFilter(ContrastSubFilter(1.5F))
                    mars.addSubFilter(BrightnessSubFilter(10))
                    filters.add(mars)

                    val riseBlue = arrayOf(
                        Point(0.0F, 0.0F), Point(39.0F, 70.0F), Point(150.0F, 200.0F),
                        Point(255.0F, 255.0F)
                    )
                    val riseRed = arrayOf(
                        Point(0.0F, 0.0F), Point(45.0F, 64.0F), Point(170.0F, 190.0F),
                        Point(255.0F, 255.0F)
                    )
                    val rise = Filter(activity.getString(com.zomato.photofilters.R.string.rise))
                    rise.addSubFilter(ContrastSubFilter(1.9F))
                    rise.addSubFilter(BrightnessSubFilter(60))
                    rise.addSubFilter(VignetteSubfilter(activity, 200))
                    rise.addSubFilter(ToneCurveSubFilter(null, riseRed, null, riseBlue))
                    filters.add(rise)

                    val aprilBlue = arrayOf(
                        Point(0.0F, 0.0F), Point(39.0F, 70.0F), Point(150.0F, 200.0F),
                        Point(255.0F, 255.0F)
                    )
                    val aprilRed = arrayOf(
                        Point(0.0F, 0.0F), Point(45.0F, 64.0F), Point(170.0F, 190.0F),
                        Point(255.0F, 255.0F)
                    )
                    // April repeats Rise's red and blue curves point for point; the two differ
                    // only in contrast, brightness and vignette value.
                    val april = Filter(activity.getString(com.zomato.photofilters.R.string.april))
                    april.addSubFilter(ContrastSubFilter(1.5F))
                    april.addSubFilter(BrightnessSubFilter(5))
                    april.addSubFilter(VignetteSubfilter(activity, 150))
                    april.addSubFilter(ToneCurveSubFilter(null, aprilRed, null, aprilBlue))
                    filters.add(april)

                    val amazonBlue = arrayOf(
                        Point(0.0F, 0.0F), Point(11.0F, 40.0F), Point(36.0F, 99.0F),
                        Point(86.0F, 151.0F), Point(167.0F, 209.0F), Point(255.0F, 255.0F)
                    )
                    val amazon = Filter(activity.getString(com.zomato.photofilters.R.string.amazon))
                    amazon.addSubFilter(ContrastSubFilter(1.2F))
                    // Amazon changes only contrast and the blue channel, which its curve raises
                    // most in the shadows: input 11 becomes 40.
                    amazon.addSubFilter(ToneCurveSubFilter(null, null, null, amazonBlue))
                    filters.add(amazon)

                    val starlitRgb = arrayOf(
                        Point(0.0F, 0.0F), Point(34.0F, 6.0F), Point(69.0F, 23.0F),
                        Point(100.0F, 58.0F), Point(150.0F, 154.0F), Point(176.0F, 196.0F),
                        Point(207.0F, 233.0F), Point(255.0F, 255.0F)
                    )
                    val starlit = Filter()
                    starlit.name = activity.getString(com.zomato.photofilters.R.string.starlit)
                    // Starlit uses only the composite curve, which darkens lower tones (100
                    // becomes 58) and brightens upper ones (176 becomes 196).
                    starlit.addSubFilter(ToneCurveSubFilter(starlitRgb, null, null, null))
                    filters.add(starlit)

                    val whisperRgb = arrayOf(Point(0.0F, 0.0F), Point(174.0F, 109.0F), Point(255.0F, 255.0F))
                    val whisperRed = arrayOf(
                        Point(0.0F, 0.0F), Point(70.0F, 114.0F), Point(157.0F, 145.0F),
                        Point(255.0F, 255.0F)
                    )
                    val whisperGreen = arrayOf(Point(0.0F, 0.0F), Point(109.0F, 138.0F), Point(255.0F, 255.0F))
                    val whisperBlue = arrayOf(Point(0.0F, 0.0F), Point(113.0F, 152.0F), Point(255.0F, 255.0F))
                    val whisper = Filter()
                    whisper.name = activity.getString(com.zomato.photofilters.R.string.whisper)
                    whisper.addSubFilter(ContrastSubFilter(1.5F))
                    whisper.addSubFilter(ToneCurveSubFilter(whisperRgb, whisperRed, whisperGreen, whisperBlue))
                    filters.add(whisper)

                    val limeBlue = arrayOf(Point(0.0F, 0.0F), Point(165.0F, 114.0F), Point(255.0F, 255.0F))
                    val lime = Filter()
                    lime.name = activity.getString(com.zomato.photofilters.R.string.lime)
                    lime.addSubFilter(ToneCurveSubFilter(null, null, null, limeBlue))
                    filters.add(lime)

                    val haanGreen = arrayOf(Point(0.0F, 0.0F), Point(113.0F, 142.0F), Point(255.0F, 255.0F))
                    val haan = Filter(activity.getString(com.zomato.photofilters.R.string.haan))
                    haan.addSubFilter(ContrastSubFilter(1.3F))
                    haan.addSubFilter(BrightnessSubFilter(60))
                    haan.addSubFilter(VignetteSubfilter(activity, 200))
                    haan.addSubFilter(ToneCurveSubFilter(null, null, haanGreen, null))
                    filters.add(haan)

                    val blueMessRed = arrayOf(
                        Point(0.0F, 0.0F), Point(86.0F, 34.0F), Point(117.0F, 41.0F),
                        Point(146.0F, 80.0F), Point(170.0F, 151.0F), Point(200.0F, 214.0F),
                        Point(225.0F, 242.0F), Point(255.0F, 255.0F)
                    )
                    val blueMess = Filter()
                    blueMess.name = activity.getString(com.zomato.photofilters.R.string.bluemess)
                    // Blue Mess adds its curve before brightness and contrast, the reverse of the
                    // call order used for Clarendon and Audrey.
                    blueMess.addSubFilter(ToneCurveSubFilter(null, blueMessRed, null, null))
                    blueMess.addSubFilter(BrightnessSubFilter(30))
                    blueMess.addSubFilter(ContrastSubFilter(1.0F))
                    filters.add(blueMess)

                    val adele = Filter(activity.getString(com.zomato.photofilters.R.string.adele))
                    adele.addSubFilter(SaturationSubfilter(-100.0F))
                    filters.add(adele)

                    val cruz = Filter(activity.getString(com.zomato.photofilters.R.string.cruz))
                    cruz.addSubFilter(SaturationSubfilter(-100.0F))
                    cruz.addSubFilter(ContrastSubFilter(1.3F))
                    cruz.addSubFilter(BrightnessSubFilter(20))
                    filters.add(cruz)

                    val metropolis = Filter(activity.getString(com.zomato.photofilters.R.string.metropolis))
                    // Metropolis passes -1.0 to SaturationSubfilter where Adele, Cruz and Audrey
                    // pass -100.
                    metropolis.addSubFilter(SaturationSubfilter(-1.0F))
                    metropolis.addSubFilter(ContrastSubFilter(1.7F))
                    metropolis.addSubFilter(BrightnessSubFilter(70))
                    filters.add(metropolis)

                    val audrey = Filter(activity.getString(com.zomato.photofilters.R.string.audrey))
                    val audreyRed = arrayOf(Point(0.0F, 0.0F), Point(124.0F, 138.0F), Point(255.0F, 255.0F))
                    audrey.addSubFilter(SaturationSubfilter(-100.0F))
                    audrey.addSubFilter(ContrastSubFilter(1.3F))
                    audrey.addSubFilter(BrightnessSubFilter(20))
                    audrey.addSubFilter(ToneCurveSubFilter(null, audreyRed, null, null))
                    filters.add(audrey)

                    // Every filtered thumbnail shares the one decoded bitmap. The filter is only
                    // attached here, not applied, and its name is copied into filterName.
                    for (filter in filters) {
                        val filterThumb = ThumbnailItem()
                        filterThumb.image = bitmap
                        filterThumb.filter = filter
                        filterThumb.filterName = filter.name
                        ThumbnailsManager.addThumb(filterThumb)
                    }
                    Log.d("TAG@@@", "prepareThumbnail: " + thumbnail.filterName + " : " + filters)
                    // Each thumbnail is scaled to a square of thumbnail_size, ignoring the source's
                    // aspect ratio, and its filter is applied to the scaled copy, so the cost
                    // depends on the thumbnail size and not on the source size. The fragment's
                    // list is filled off the UI thread, then shown by posting UiRunnable opcode 3
                    // to the UI thread.
                    fragment.filters.addAll(ThumbnailsManager.processThumbs(fragment.requireActivity()))
                    fragment.requireActivity().runOnUiThread(UiRunnable(fragment, 3))
                }
            }

            28 -> {
                val fragment = target as ClubForgotPasswordFragment
                // The argument must be an AppCompatTextView; a plain TextView fails this cast even
                // though it is then used only as a TextView.
                val textView: TextView = argument as AppCompatTextView
                val value = TypedValue()
                // resolveAttribute with resolveRefs true follows references in the context's
                // theme, and value.data is then used directly as a colour int.
                fragment.requireContext().theme.resolveAttribute(R.attr.club_text_color_normal, value, true)
                textView.setTextColor(value.data)
                // A non-null ClubUtil.currentQuery selects the access_private string, and null
                // selects pattern_do_not_forget_it; the colour above is set in both cases.
                if (ClubUtil.currentQuery != null) {
                    textView.text = fragment.requireActivity().resources.getString(R.string.access_private)
                } else {
                    textView.text = fragment.requireActivity().resources.getString(R.string.pattern_do_not_forget_it)
                }
            }

            else -> (target as TextUpdater).update(argument as CharSequence?)
        }
    }
}
