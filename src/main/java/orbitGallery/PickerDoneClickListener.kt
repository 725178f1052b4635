package orbitGallery

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubGalleryPickerActivity
import com.brilevia.gallery.root.adaptor.ClubPickerItemsViewAdapter

/**
 * The picker's done button (multiple mode): returns the chosen items' uris to the app that asked,
 * as ClipData (as EXTRA_ALLOW_MULTIPLE expects), the first also as the data. The picker's case of
 * ShareClickListener, which stays out of the build until the second home's screens compile.
 */
class PickerDoneClickListener(private val picker: ClubGalleryPickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = (picker.findViewById<RecyclerView>(R.id.listPhotos).adapter as ClubPickerItemsViewAdapter).items
        val uris = items.filter { it.title != "null" && picker.checkState[it.title] == true }.mapNotNull { it.uri }
        if (uris.isEmpty()) return
        val clip = ClipData.newRawUri(null, uris[0])
        uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        val result = Intent().setData(uris[0]).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        result.clipData = clip
        picker.setResult(Activity.RESULT_OK, result)
        picker.finish()
    }
}
