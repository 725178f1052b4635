/*
 * One View.OnClickListener serves many screens. caseIndex picks a branch, and first and second
 * hold whatever that branch casts them to, usually a host activity or fragment plus a Dialog, an
 * editor or an array of views. Dialog branches dismiss the dialog before they navigate or start
 * work. PIN branches trim the last digit from a fragment's buffer and repaint four indicator
 * images. The recycle-bin branches build a confirmation dialog whose buttons are given to
 * DialogDismissListener and DialogActionListener. An unlisted caseIndex does nothing, and a wrong
 * type in first or second throws ClassCastException.
 */
package Gallery

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeGallery
import com.brilevia.gallery.activity.ClubPreviewImages
import com.brilevia.gallery.activity.ClubViewAlbumActivity
import com.brilevia.gallery.fragment.ClubChangePasswordFragment
import com.brilevia.gallery.fragment.ClubDuplicateFragment
import com.brilevia.gallery.fragment.ClubFavouriteFragment
import com.brilevia.gallery.fragment.ClubForgotPasswordFragment
import com.brilevia.gallery.fragment.ClubPhotoFragment
import com.brilevia.gallery.fragment.ClubPrivateAllPhotosFragment
import com.brilevia.gallery.fragment.ClubPrivateAllVideosFragment
import com.brilevia.gallery.fragment.ClubPrivateFragment
import com.brilevia.gallery.methods.ClubFragmentPosition
import com.brilevia.gallery.model.ClubPath
import com.brilevia.gallery.utility.ClubUtil
import java.io.File
import java.util.ArrayList
import java.util.HashMap

// Shared click listener; caseIndex selects which action runs with the two captured values.
class GalleryClickListener(
  val caseIndex: Int,
  val first: Any?,
  val second: Any?
) : View.OnClickListener {

  // The favourites' share button passes the fragment first and the index second.
  constructor(first: Any?, caseIndex: Int) : this(caseIndex, first, null)

  /**
   * view is the clicked view; only cases 9 and 26 use it, as the popup anchor and as the argument
   * passed on.
   */
  override fun onClick(view: View) {
    when(this.caseIndex){
      // Case 3 dismisses the dialog, then opens ClubHomeGallery with the extra gotofragment set to
      // private.
      3->{
        val activity = first as ClubPreviewImages
        val dialog = second as Dialog
        dialog.dismiss()
        activity.startActivity(
          Intent(
            activity,
            ClubHomeGallery::class.java
          ).putExtra("gotofragment", "private")
        )
      }
      // Case 4 passes the activity and the SharedPreferences.Editor in second to
      // ClubViewAlbumActivity.toggleViewMode.
      4 ->{
        ClubViewAlbumActivity.toggleViewMode(
          first as ClubViewAlbumActivity,
          second as SharedPreferences.Editor
        )
      }
      // Case 5 dismisses the dialog and clears the album selection, then opens ClubHomeGallery
      // with the same private extra as case 3.
      5 ->{
        val _this: ClubViewAlbumActivity = first as ClubViewAlbumActivity
        val dialog = second as Dialog

        dialog.dismiss()
        _this.clearSelection()
        val intent = Intent(_this, ClubHomeGallery::class.java)
        intent.putExtra("gotofragment", "private")
        _this.startActivity(intent)
      }
      6 ->{
        // Removes the last entered PIN digit and refreshes the indicator dots.
        val _this = this.first as ClubChangePasswordFragment
        val views = this.second as Array<ImageView>
        val l:Int = _this.pinBuffer.length
        // An empty buffer is left untouched, so delete is never given a negative start.
        if (l > 0) {
          _this.pinBuffer.delete(l - 1, l)
          // Exactly four indicators are repainted, so views needs at least four elements. For
          // example, with 3 digits left, indices 0 to 2 get ic_pin_sucess and index 3 gets
          // pwd_circle.
          for (i in 0..3) {
            if (i < _this.pinBuffer.length) {
              views[i].setImageResource(R.drawable.ic_pin_sucess)
            } else {
              views[i].setImageResource(R.drawable.pwd_circle)
            }
          }
        }
      }
      7 ->{
        // Collects the selected duplicates and asks for confirmation before moving them to the recycle bin.
        val fragment: ClubDuplicateFragment = this.first as ClubDuplicateFragment
        val activity: AppCompatActivity? = second as AppCompatActivity?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          // A null or finishing activity skips the work.
          if (activity != null && !activity.isFinishing) {
            try {
              // The bin is .recycle_bin under the app's external files directory. The .nomedia
              // file inside it tells media scanners not to index what is stored there.
              val recycle_bin = File(activity.getExternalFilesDir(null), ".recycle_bin")
              if (!recycle_bin.exists()) recycle_bin.mkdir()
              val file = File(recycle_bin, ".nomedia")
              if (!file.exists()) file.createNewFile()
              val path: String = recycle_bin.absolutePath
              // selectedPhotos is replaced on every click, so a confirmation never counts paths
              // from an earlier click.
              fragment.selectedPhotos = ArrayList()
              val selectedPathsRecyclebin = HashMap<String, Int>()
              var i = 0
              val size: Int = ClubUtil.duplicateImages.size
              while (i < size) {
                val m1 = fragment.selectionMap
                // Only names in selectionMap that map to true are collected. currentPath is
                // overwritten on each match and ends as the last selected name.
                if (m1.containsKey(ClubUtil.duplicateImages[i].name)) {
                  if (m1[ClubUtil.duplicateImages[i].name]!!) {
                    val currentPath2: String = ClubUtil.duplicateImages[i].name
                    fragment.currentPath = currentPath2
                    fragment.selectedPhotos.add(fragment.currentPath)
                    selectedPathsRecyclebin[fragment.currentPath] = i
                    Log.e("TAG@@@", "onCreateView: " + fragment.currentPath)
                  }
                }
                ++i
              }

              val dialog = Dialog(fragment.requireActivity())

              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
              dialog.setContentView(R.layout.dialog_club_recylebin_confirm)
              // requireNotNull throws IllegalStateException when the dialog has no window; the
              // catch below logs it.
              requireNotNull(dialog.window).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
              requireNotNull(dialog.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

              dialog.setCanceledOnTouchOutside(false)

              dialog.setCancelable(false)
              val dialog_title = dialog.findViewById<AppCompatTextView>(R.id.dialog_title)
              val resources2: Resources = fragment.resources
              // The title fills delete_title with the number of collected names; for example, 3
              // selected duplicates give 3.
              dialog_title.text = String.format(
                resources2.getString(R.string.delete_title),
                fragment.selectedPhotos.size
              )
              // The buttons' effects come from DialogDismissListener mode 8 and
              // DialogActionListener mode 3, which receives the fragment, the bin path and the
              // dialog.
              dialog.findViewById<View>(R.id.action_no)
                .setOnClickListener(DialogDismissListener(dialog, 8))
              dialog.findViewById<View>(R.id.action_yes)
                .setOnClickListener(DialogActionListener(fragment, path, dialog, 3))
              val display = (fragment.requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
              display.getMetrics(DisplayMetrics())
              // setLayout runs after setContentView and makes the dialog full width, with its
              // height fitted to the content.
              requireNotNull(dialog.window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
              dialog.show()
              return
            } catch (e: Exception) {
              // A failure while creating the folder, the file or the dialog is logged, and the
              // click ends without a confirmation.
              TextHelper.logError(e, StringBuilder("Exception : "), "TAG@@@")
            }
          }
          return
        }
      }
      8 ->{
        // Collects the selected favourites and asks for confirmation before moving them to the recycle bin.
        var fragment: ClubFavouriteFragment =
          first as ClubFavouriteFragment
        // Case 8 has no API-level check, unlike case 7, but it keeps the same null and finishing
        // guard.
        var mainActivity =
          second as AppCompatActivity?
        if (mainActivity != null && !mainActivity.isFinishing) {
          try {
            val recycleBin = File(
              mainActivity.getExternalFilesDir(null), ".recycle_bin"
            )
            if (!recycleBin.exists()) recycleBin.mkdir()
            val file = File(
              recycleBin,
              ".nomedia"
            )
            if (!file.exists()) file.createNewFile()
            val path: String =
              recycleBin.absolutePath
            // pendingRemovals is reset on each click. Each favouriteItems entry is cast to
            // ClubPath, so an element of any other type throws, and the catch logs it.
            fragment.pendingRemovals =
              ArrayList<String>()
            var i = 0
            val size: Int = ClubFavouriteFragment.favouriteItems.size
            while (i < size) {
              val clubPath = ClubFavouriteFragment.favouriteItems[i] as ClubPath
              val m1 = fragment.selectionMap
              if (m1.containsKey(clubPath.path)) {
                // Comparing with == true treats a missing or null mapping as not selected.
                if (m1[clubPath.path] == true) {
                  val currentPath2 = clubPath.path
                  fragment.pendingRemovals.add(currentPath2)
                }
              }
              ++i
            }

            var dialog = Dialog(fragment.requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_club_recylebin_confirm)
            requireNotNull(dialog.window).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requireNotNull(dialog.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)

            dialog.setCancelable(false)
            val dialog_title = dialog.findViewById<AppCompatTextView>(R.id.dialog_title)
            // fragment.activity!! throws when the fragment is detached; that NullPointerException
            // is also caught and logged.
            val resources2 = fragment.activity!!.resources
            dialog_title.text = String.format(
              resources2.getString(R.string.delete_title),
              fragment.pendingRemovals.size
            )
            // No gets DialogDismissListener mode 9, and yes gets DialogActionListener mode 4 with
            // the favourites fragment and the bin path.
            dialog.findViewById<View>(R.id.action_no).setOnClickListener(
              DialogDismissListener(dialog, 9)
            )
            dialog.findViewById<View>(R.id.action_yes).setOnClickListener(
              DialogActionListener(
                fragment,
                path,
                dialog,
                4
              )
            )
            val display = (fragment.activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            display.getMetrics(DisplayMetrics())
            requireNotNull(dialog.window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            dialog.show()

          } catch (e: Exception) {

            TextHelper.logError(e, StringBuilder("Exception : "), "TAG@@@")
          }

        }
      }
      // Case 9 anchors a club_menu_fav popup, styled by PopupMenuOverlapAnchor, at the clicked
      // view. TaskContinuation mode 1 gets the fragment, the view from second and the clicked
      // view.
      9 ->{
        var fragment: ClubFavouriteFragment =
          this.first as ClubFavouriteFragment
        var it:View = second as View

        var popupMenu =
          PopupMenu(ContextThemeWrapper(view.context, R.style.PopupMenuOverlapAnchor), view)
        popupMenu.inflate(R.menu.club_menu_fav)
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener(
          TaskContinuation(
            1,
            fragment,
            it,
            view
          )
        )
      }
      // Case 10 dismisses the dialog and switches ClubHomeGallery to the private fragment.
      // requireActivity throws if the fragment is detached, and the cast fails for any other host
      // activity.
      10 ->{
        val fragment: ClubFavouriteFragment = this.first as ClubFavouriteFragment
        val it = second as Dialog
        it.dismiss()
        (fragment.requireActivity() as ClubHomeGallery).showFragment(ClubFragmentPosition.PRIVATE, null)
      }
      // Case 11 applies the same PIN backspace as case 6 to the forgot-password fragment's buffer.
      11 ->{
        val fragment: ClubForgotPasswordFragment = this.first as ClubForgotPasswordFragment
        val views = this.second as Array<ImageView>
        val l: Int = fragment.pinBuffer.length
        if (l > 0) {
          fragment.pinBuffer.delete(l - 1, l)
          for (i in 0..3) {
            if (i < fragment.pinBuffer.length) {
              views[i].setImageResource(R.drawable.ic_pin_sucess)
            } else {
              views[i].setImageResource(R.drawable.pwd_circle)
            }
          }
        }

      }
      // Case 12 dismisses the dialog, empties the folder selection and resets the toolbar before
      // switching to the private fragment.
      12 ->{
        val fragment: ClubPhotoFragment = this.first as ClubPhotoFragment
        val it = second as Dialog
        it.dismiss()
        fragment.selectedFolders.clear()
        fragment.resetToolbar()
        (fragment.requireActivity() as ClubHomeGallery).showFragment(ClubFragmentPosition.PRIVATE, null)
      }
      // Case 13 starts HideImagesTask mode 0, passing an empty String array as its arguments, and
      // then dismisses the dialog.
      13 ->{
        val fragment: ClubPrivateAllPhotosFragment = this.first as ClubPrivateAllPhotosFragment
        val it = second as Dialog
        HideImagesTask(fragment, 0).execute(*arrayOfNulls<String>(0))
        it.dismiss()
      }
      // Case 14 turns selection off before starting DeleteVideoTask mode 0 in the same way.
      14 ->{
        val fragment: ClubPrivateAllVideosFragment = (this.first as ClubPrivateAllVideosFragment)
        val it = second as Dialog
        fragment.selectionEnabled = false
        DeleteVideoTask(fragment, 0).execute(*arrayOfNulls<String>(0))
        it.dismiss()
      }
      15 ->{
        // Leaves the private screen for "More" and opens the system security settings.
        val fragment: ClubPrivateFragment = this.first as ClubPrivateFragment
        val it:Dialog = second as Dialog

        it.dismiss()
        val ac = fragment.activity
        if (ac != null) {
          if (!ac.isFinishing) {
            // cancellationSignal is cancelled only when it is set. The cast requires the host to
            // be ClubHomeGallery.
            if ((ac as ClubHomeGallery).cancellationSignal != null) {
              ac.cancellationSignal.cancel()
            }
            // The bottom navigation is shown and its More item checked, so it matches the fragment
            // shown next.
            ac.navView!!.visibility = View.VISIBLE
            ac.navView!!.menu.findItem(R.id.navigation_more).isChecked = true
            ac.showFragment(ClubFragmentPosition.MORE, null)
          }
        }
        // The security settings open whether or not the guard above passed; Fragment.startActivity
        // throws IllegalStateException if the fragment is not attached.
        fragment.startActivity(
          Intent(Settings.ACTION_SECURITY_SETTINGS)
        )
      }
      // Case 16 applies the same backspace to pinInput on the private screen.
      16 ->{
        val fragment: ClubPrivateFragment = first as ClubPrivateFragment
        val views = this.second as Array<ImageView>
        val l: Int = fragment.pinInput.length
        if (l > 0) {
          fragment.pinInput.delete(l - 1, l)
          for (i in 0..3) {
            if (i < fragment.pinInput.length) {
              views[i].setImageResource(R.drawable.ic_pin_sucess)
            } else {
              views[i].setImageResource(R.drawable.pwd_circle)
            }
          }
        }
      }
      26 -> {
        // The favourites' share button: ClickDispatcher shares the selected favourites.
        ClickDispatcher(first!!, 26).onClick(view)
      }
    }
  }
}
