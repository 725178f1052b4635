/*
 * Lists the files in pdfFiles in a three-column grid and can load one of them into a PDFView on
 * the same screen. Selecting an item shows the home activity's progress dialog, then 150 ms later
 * runs PasswordOpenRunnable with this fragment and the position. The companion's password dialog
 * hands the same fragment and position to its button listeners, and openPdf loads a position with
 * a password and then dismisses the progress dialog. returnToPdfList uses the visibility of
 * layoutPdfList to decide whether back leaves the screen or only brings the list back, and it
 * reads the toolbarView that onViewCreated stores.
 */
package com.brilevia.gallery.activity.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.adaptor.ClubPdfAdapter
import com.brilevia.gallery.root.app_media.pdfFiles
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.source.FileSource
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import orbitGallery.AlbumClickListener
import orbitGallery.BackClickListener
import orbitGallery.BundleFactory
import orbitGallery.CancelClickListener
import orbitGallery.DialogSizer
import orbitGallery.DialogWindows
import orbitGallery.PasswordOpenRunnable
import orbitGallery.StanceNavigator
import orbitGallery.WindowStyler

class ClubPdfFragment : Fragment(),ClubKeyBack {

    companion object{
        // Asks for the password of the PDF at the given position
        @JvmStatic
        fun showPasswordDialog(fragment: ClubPdfFragment, pos: Int) {
            // Builds a dialog from dialog_password with no title and with FLAG_FULLSCREEN added to
            // its window. Touching outside does not close it, but the back key still cancels it.
            val dialog = Dialog(fragment.requireActivity())
            DialogWindows.createWindow(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_password)?.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.let { WindowStyler.applyAppearance(0, it) }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            // Both button listeners get the dialog and the fragment; only the open button's
            // listener also gets pos.
            dialog.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(CancelClickListener(dialog,fragment))
            dialog.findViewById<AppCompatButton>(R.id.btnOpen).setOnClickListener(AlbumClickListener(dialog,pos,fragment))
            // The dialog is sized to full width and wrapped height, and is shown only while the
            // activity is not finishing.
            if (fragment.requireActivity() != null &&(!fragment.requireActivity().isFinishing)) {
                DialogSizer.findSizedDialogWindow(
                    (fragment.requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay,
                    dialog
                )?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.show()
            }
        }
    }

    /**
     * Nullable because onViewCreated creates it; returnToPdfList uses safe calls on it, so before
     * then its toolbar updates are skipped.
     */
    var toolbarView: View? = null
    var currentPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_club_pdf, container, false)

    fun returnToPdfList(){
        // While the list is visible, leaving navigates to CLUB_FOLDER_ALBUMS. Otherwise the share
        // icon is hidden, the title is reset to "Document", and the list is shown in place of
        // layoutPdf.
        if (view?.findViewById<RelativeLayout>(R.id.layoutPdfList)!!.visibility==View.VISIBLE){
            StanceNavigator.navigate(activity as ClubHomeActivity, Stance.CLUB_FOLDER_ALBUMS)
        }else{
            toolbarView?.findViewById<AppCompatImageView>(R.id.actionbarShare)?.visibility = View.GONE
            toolbarView?.findViewById<AppCompatTextView>(R.id.actionbarSelection)?.text = "Document"
            getView()?.findViewById<RelativeLayout>(R.id.layoutPdfList)!!.visibility = View.VISIBLE
            getView()?.findViewById<RelativeLayout>(R.id.layoutPdf)!!.visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            returnToPdfList()
            true
        }
        else -> false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Before the full-screen ad, logs an ad event with a bundle built from the pair
            // name/on_back_top, under the name ClubPdfFragment.
            val bundle = BundleFactory.create("name", "on_back_top")
            val name = "ClubPdfFragment"
            (activity as ClubHomeActivity).logAdEvent(bundle, name)
            (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener {
                // Both callbacks call returnToPdfList. If the PDF is showing and both fire,
                // onOpened brings back the list, and onClosed then finds the list visible and
                // navigates to CLUB_FOLDER_ALBUMS.
                override fun onOpened() {
                    returnToPdfList()
                }

                override fun onClosed() {
                    returnToPdfList()
                }
            })
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowCustomEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val toolbarInflater = LayoutInflater.from(activity)
        // Inflated without a parent and then set as the action bar's custom view; custom display
        // was enabled and the title hidden above, so this view is what appears.
        toolbarView = toolbarInflater.inflate(R.layout.custom_toolbar_pdf, null)
        (activity as AppCompatActivity).supportActionBar?.setCustomView(toolbarView)
        toolbarView?.findViewById<AppCompatTextView>(R.id.actionbarSelection)?.text = "Document"
        toolbarView?.findViewById<AppCompatImageView>(R.id.actionbarShare)?.setOnClickListener(BackClickListener(this@ClubPdfFragment))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Three columns scrolling vertically, in normal rather than reversed order.
        val pdfViewManager = GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false)
        getView()?.findViewById<RecyclerView>(R.id.rcvPdfList)!!.layoutManager=pdfViewManager
        // The adapter receives the home activity's screenWidth as thumbnailSize and the shared
        // pdfFiles list; of the three callbacks, only onItemSelect has a body.
        getView()?.findViewById<RecyclerView>(R.id.rcvPdfList)!!.adapter= ClubPdfAdapter(thumbnailSize = (activity as ClubHomeActivity).screenWidth, pdfFiles, object : ClubAdaptorClickListener{
            override fun onItemClick(pos: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onItemSelect(pos: Int) {
                (activity as ClubHomeActivity).showProgressDialog()
                // The runnable is posted to the main looper 150 ms later, so it runs after this
                // callback has returned and the progress dialog has been requested.
                Handler(Looper.getMainLooper()).postDelayed(
                    PasswordOpenRunnable(this@ClubPdfFragment,pos),150)

            }

            override fun onItemLongClick(pos: Int) {

            }
        })
    }

    fun openPdf(pos: Int, password: String){
        // pos indexes pdfFiles and must be within its range; the file is read from that entry's
        // path.
        getView()?.findViewById<PDFView>(R.id.pdfView)!!.fromSource(FileSource(File(pdfFiles[pos].path))).apply {
            // Settings: vertical swiping, double tap enabled, first page 0, pages spaced by _5sdp
            // converted to pixels, antialiasing on, and pages fitted to both width and height.
            enableSwipe(true)
            swipeHorizontal(false)
            enableDoubletap(true)
            defaultPage(0)
            // The string "null" stands for a PDF without password
            password(if(password=="null") null else password!!)
            spacing((resources.getDimension(R.dimen._5sdp).toInt()))
            enableAntialiasing(true)
            pageFitPolicy(FitPolicy.BOTH)
            // load is called with no completion listener, and the progress dialog is dismissed
            // right after this call.
            load()
        }
        (activity as ClubHomeActivity).dismissProgressDialog()
    }


}
