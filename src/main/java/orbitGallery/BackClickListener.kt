/*
 * Like the other listeners in this package, one class serves unrelated screens, and the runtime
 * type of target chooses the action; any other type does nothing. Each branch reads the members of
 * that screen directly, and nothing is returned or reported back here.
 */
package orbitGallery

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brilevia.gallery.activity.fragment.CreateAlbumsCopyCallback
import com.brilevia.gallery.root.task.PhotoVideoCopyItemsClubTask
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.FileProvider
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.activity.fragment.ClubFileExploreClub
import com.brilevia.gallery.activity.fragment.ClubOptionClub
import com.brilevia.gallery.activity.fragment.ClubPdfFragment
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub
import com.brilevia.gallery.root.app_media.pdfFiles
import com.brilevia.gallery.root.commercial.ShowInterstitialPromotion
import com.brilevia.gallery.root.practicality.Stance
import java.io.File

/**
 * Options page: the recycle bin row opens the bin. Bin: the toolbar's restore restores the checked
 * items. File explorer: "create" makes the new folder and copies there. Wallpaper: rotate a
 * quarter turn. PDF: share the open document. House ad: its close button closes it.
 */
class BackClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The `as` casts to ClubHomeActivity and AppCompatActivity throw if the fragment's host
        // activity is missing or of another type.
        when (target) {
            is ClubOptionClub -> StanceNavigator.navigate(target.activity as ClubHomeActivity, Stance.CLUB_TRASH_RECYCLE_BIN)
            is TrashRecycleBinClubClub -> target.showRestoreDialog(ArrayList(target.recycleBinItems.filter { target.selectionMap[it.binKey] == true }))
            is ClubFileExploreClub -> {
                // The new folder's name is exactly the text typed into edtNewFolder.
                val name = target.requireView().findViewById<AppCompatEditText>(R.id.edtNewFolder).text.toString()
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
                // mkdirs also creates any missing parents. Its result is not read, and the copy
                // runs on folder.path either way.
                folder.mkdirs()
                // Copies target.itemList into the new folder and reports through
                // CreateAlbumsCopyCallback, which holds the explorer fragment.
                PhotoVideoCopyItemsClubTask(false, target.activity as AppCompatActivity, target.itemList, folder.path,
                    target.eventName, CreateAlbumsCopyCallback(target)).execute()
            }
            is ClubSetWallPaperActivity -> target.findViewById<com.theartofdev.edmodo.cropper.CropImageView>(R.id.cropImageView).rotateImage(90)
            is ClubPdfFragment -> {
                // getOrNull makes a currentPosition outside pdfFiles share nothing instead of
                // throwing.
                val pdf = pdfFiles.getOrNull(target.currentPosition) ?: return
                val ctx = target.requireContext()
                // The authority, package name plus ".provider", has to match a FileProvider the
                // app declares, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", File(pdf.path))
                // The read grant lets the app picked in the chooser open the content URI. The
                // chooser has no title.
                target.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
            }
            is ShowInterstitialPromotion -> target.finish()
        }
    }
}
