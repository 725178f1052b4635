/*
 * Shows the recycle bin as a Realm-backed grid that can switch into a full-screen pager preview,
 * with a custom action bar that reflects the current selection. loadRecycleBinItems reads and
 * sorts the binned items, then builds the grid adapter, the drag-select touch listener and the
 * click handlers; it runs when the view is created and again on each orientation change.
 * recycleBinItems and selectionMap are the shared state: adapter positions, pager indices and drag
 * ranges all index recycleBinItems, and selection is stored by binKey in selectionMap. onKeyDown
 * and onOptionsItemSelected unwind in the same order: selection mode first, then the pager, then
 * leaving the screen.
 */
package com.brilevia.gallery.activity.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.brilevia.gallery.activity.enableFullLayout
import com.brilevia.gallery.activity.getNavigationBarHeight
import com.brilevia.gallery.activity.getToolbarHeight
import com.brilevia.gallery.activity.hasNavigationBar
import com.brilevia.gallery.activity.showSystemUi
import com.brilevia.gallery.recyclerviewfastscroll.FastScroller
import com.brilevia.gallery.root.adaptor.ClubPhotoVideoPreviewTrashRecycleBinPagerAdapter
import com.brilevia.gallery.root.adaptor.ClubTrashRecycleBinAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubHideVision
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.vision.ClubDragSelectTouchListener
import com.brilevia.gallery.root.vision.ClubViewPager
import com.google.android.material.appbar.AppBarLayout
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import orbitGallery.BackClickListener
import orbitGallery.BackClickListener2
import orbitGallery.BundleFactory
import orbitGallery.CancelDialogClickListener
import orbitGallery.CancelRestoreClickListener
import orbitGallery.ConfirmClickListener
import orbitGallery.ConfirmRestoreClickListener
import orbitGallery.DeleteClickListener
import orbitGallery.DialogWindows
import orbitGallery.DismissDialogClickListener
import orbitGallery.FragmentActionClickListener
import orbitGallery.ShareClickListener
import orbitGallery.StanceNavigator
import orbitGallery.WindowFinder
import orbitGallery.WindowStyler
import java.util.ArrayList
import java.util.HashMap

class TrashRecycleBinClubClub : Fragment(), ClubKeyBack, ClubHideVision {

    /**
     * True unless the configuration orientation value is 2; it is passed to loadRecycleBinItems,
     * where true gives 4 grid columns and false gives 8.
     */
    private var portrait: Boolean = true
    /**
     * Replaced, not cleared, by every loadRecycleBinItems call; onSelectionChange and onItemSelect
     * read whichever list is assigned at the time they run.
     */
    var recycleBinItems: ArrayList<SchemaRecycleBin> = ArrayList()

    private lateinit var actionbarView: View
    /**
     * Selection state keyed by binKey and shared by reference with ClubTrashRecycleBinAdapter;
     * onSelectionChange writes into it and resetSelection clears it. A key set to false stays in
     * the map.
     */
    val selectionMap: HashMap<String, Boolean> = HashMap()
    private var actionbarRestoreView: AppCompatTextView? = null
    private var actionbarDeleteView: AppCompatTextView? = null
    /**
     * Recreated on each non-empty load; the previous instance is removed from the RecyclerView
     * first.
     */
    private lateinit var mClubDragSelectTouchListener: ClubDragSelectTouchListener
    /**
     * Assigned only in onItemSelect, so getPagerAdapter throws
     * UninitializedPropertyAccessException until an item has been opened.
     */
    private lateinit var clubPhotoVideoPreviewTrashPagerAdapter: ClubPhotoVideoPreviewTrashRecycleBinPagerAdapter
    /**
     * Assigned only when a load finds at least one item; before that, getRecycleBinAdapter and
     * resetSelection throw UninitializedPropertyAccessException.
     */
    private lateinit var clubTrashRecycleBinAdapter: ClubTrashRecycleBinAdapter

    /**
     * Valid only after onViewCreated has inflated the custom toolbar; every action bar lookup in
     * this class goes through it.
     */
    fun getActionbarView(): View {
        return actionbarView
    }


    fun getPagerAdapter(): ClubPhotoVideoPreviewTrashRecycleBinPagerAdapter {
        return clubPhotoVideoPreviewTrashPagerAdapter
    }

    fun getRecycleBinAdapter(): ClubTrashRecycleBinAdapter {
        return clubTrashRecycleBinAdapter
    }

    override fun onCreateView(layoutInflater: LayoutInflater,
                              viewGroup: ViewGroup?,
                              bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_club_trashrecyclebin, viewGroup, false)

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Needed so that onOptionsItemSelected receives the action bar's menu clicks.
        setHasOptionsMenu(true)
        requireView().findViewById<AppCompatImageView>(R.id.actionBackPreview).setOnClickListener(FragmentActionClickListener(this, 1))
        // Must run before any getActionbarView call below, because actionbarView is lateinit.
        actionbarView = (activity as AppCompatActivity).inflateCustomToolbar()
        (activity as AppCompatActivity).supportActionBar?.setCustomView(getActionbarView())
        getActionbarView().findViewById<RelativeLayout>(R.id.layoutSort).visibility = View.GONE
        // Below API 30 the preview bar is pushed down by the toolbar height here; showPreviewBar
        // applies the same padding on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireView().findViewById<RelativeLayout>(R.id.actionBarPreview).setPadding(0, getToolbarHeight(activity as AppCompatActivity), 0, 0)
        }
        // Kept as fields so that onOptionsItemSelected and onKeyDown can detect selection mode
        // from the restore view's visibility.
        actionbarRestoreView = getActionbarView().findViewById(R.id.actionbarRestore)
        actionbarDeleteView = getActionbarView().findViewById(R.id.actionbarDelete)
        getActionbarView().findViewById<RelativeLayout>(R.id.layoutActionbarBin).visibility = View.VISIBLE
        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.VISIBLE
        // The plain title is also shown through actionbarSelection while actionbarTitle stays
        // hidden, so the selection count and the title share one view.
        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).text = activity?.resources?.getString(R.string.title_recycle_bin)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Runs last because it attaches click listeners to actionbarRestoreView and
        // actionbarDeleteView, which are looked up just above.
        loadRecycleBinItems(portrait)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val orientation: Int = configuration.orientation
        // Each orientation change rebuilds the list: the value 2 sets portrait to false and gives
        // 8 columns, and any other value gives 4. The adapter and the drag listener are created
        // anew, while selectionMap keeps its entries.
        if (orientation == 2) {
            portrait = false
            loadRecycleBinItems(false)
            Log.e("orientation ", "orientation= " + orientation)
        } else {
            portrait = true
            loadRecycleBinItems(true)
            Log.e("orientation ", "orientation= portrait = " + orientation)
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Sets the starting orientation before onViewCreated reads portrait;
        // onConfigurationChanged keeps it current afterwards.
        portrait = resources.configuration.orientation != 2
    }

    /**
     * With hasCustomToolbar, the preview bar and footer are hidden, and the decor view's system UI
     * flags are set only while enabled is true. Otherwise the preview bar is shown and the
     * activity's full layout is enabled.
     */
    override fun hide() {
        if (hasCustomToolbar) {
            requireView().findViewById<RelativeLayout>(R.id.actionBarPreview).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.layoutFooterView).visibility = View.GONE
            if (enabled) {
                (activity as ClubHomeActivity).window.decorView.systemUiVisibility = 3846
            }
        } else {
            showPreviewBar()
            (activity as ClubHomeActivity).enableFullLayout()
        }

    }

    /**
     * Every caller in this class passes portrait as isGridMode, so true gives a 4-column grid and
     * false gives 8. The method reads all SchemaRecycleBin rows, copies them out of Realm, and
     * then either wires up the list or fills in the empty state.
     */
    fun loadRecycleBinItems(isGridMode: Boolean) {
        val realm: Realm = (activity as ClubHomeActivity).getRealm()
        val list = ArrayList<SchemaRecycleBin>()
        try {
            val query = realm.where(SchemaRecycleBin::class.java)
            // Items are listed oldest first by the date they were binned (kept in thumbnail). Pager
            // and drag indices refer to this same order.
            query.sort("thumbnail", Sort.ASCENDING)
            // copyFromRealm returns unmanaged copies, so later database changes don't reach
            // recycleBinItems until the next load.
            list.addAll(realm.copyFromRealm(query.findAll()))
        } catch (e: Exception) {
            // A failed query is only printed; the list stays empty and the empty-state branch
            // runs.
            e.printStackTrace()
        }
        recycleBinItems = list
        if (recycleBinItems.size > 0) {
            val layoutManager = GridLayoutManager(this.context, if (isGridMode) 4 else 8, LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).layoutManager = layoutManager

            // The adapter receives the same recycleBinItems and selectionMap references, so
            // selection writes from the drag listener appear once the adapter is notified.
            clubTrashRecycleBinAdapter = ClubTrashRecycleBinAdapter(isGridMode, (activity as ClubHomeActivity).screenHeight, recycleBinItems, (activity as ClubHomeActivity).screenWidth, (activity as ClubHomeActivity).itemWidth, selectionMap, object : ClubAdaptorClickListener {

                override fun onItemClick(selectedCount: Int) {

                    // selectedCount is the current selection count. Any count above zero switches
                    // the bar to selection mode: restore and delete are shown, the count replaces
                    // the title and the home icon becomes a close icon. Zero restores the plain
                    // title and the back icon.
                    if (selectedCount > 0) {
                        actionbarRestoreView?.visibility = View.VISIBLE
                        actionbarDeleteView?.visibility = View.VISIBLE
                        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
                        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.VISIBLE
                        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).text = selectedCount.toString()
                        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
                    } else {
                        actionbarRestoreView?.visibility = View.GONE
                        actionbarDeleteView?.visibility = View.GONE
                        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
                        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.VISIBLE
                        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).text = activity?.resources?.getString(R.string.title_recycle_bin)
                        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                    }
                }

                // A long press starts drag selection at that adapter position; the ranges it
                // covers then arrive at onSelectionChange below.
                override fun onItemLongClick(position: Int) {
                    mClubDragSelectTouchListener.startDrag(position)
                }

                // Opens the full-screen pager. enabled becomes true so that hide can set the
                // system UI flags, the list and the activity's footer and app bar are hidden, and
                // a new pager adapter is built over the current items.
                override fun onItemSelect(position: Int) {
                    (activity as ClubHomeActivity).enableFullLayout()
                    enabled = true
                    val binItems = recycleBinItems
                    (activity as ClubHomeActivity).findViewById<RelativeLayout>(R.id.layoutFooter).visibility = View.GONE
                    (activity as ClubHomeActivity).findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.layoutList).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.layoutViewpager).visibility = View.VISIBLE
                    // Gives the footer bottom padding equal to the navigation bar height, so its
                    // buttons sit above that bar.
                    if (hasNavigationBar(requireContext())) {
                        requireView().findViewById<LinearLayout>(R.id.layoutFooterView).setPadding(0, 0, 0, getNavigationBarHeight(activity as AppCompatActivity))
                    }

                    // The fragment manager is required here; a null activity throws
                    // IllegalStateException.
                    clubPhotoVideoPreviewTrashPagerAdapter = ClubPhotoVideoPreviewTrashRecycleBinPagerAdapter((activity?.supportFragmentManager
                            ?: throw IllegalStateException("Required value was null.")), 1, binItems)
                    requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).setAdapter(getPagerAdapter())

                    // Open the pager at the clicked item
                    val itemCount = binItems.size
                    if (itemCount > 0) {
                        // Linear search for the first item whose binKey equals the clicked item's
                        // key. With unique keys it stops at position itself, so position 5 gives
                        // index 5; with duplicate keys the pager opens at the first match.
                        var index = 0
                        while (true) {
                            val nextIndex = index + 1
                            if (binItems[index].binKey == binItems[position].binKey) {
                                requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).setCurrentItem(index)
                                break
                            } else if (nextIndex >= itemCount) {
                                break
                            } else {
                                index = nextIndex
                            }
                        }
                    }
                }
            })
            // The fast scroller is bound to the RecyclerView after the adapter is set.
            requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).adapter = getRecycleBinAdapter()
            requireView().findViewById<FastScroller>(R.id.fastscroll).setRecyclerView(requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult))
            // Without this removal, each reload would add another touch listener to the
            // RecyclerView, and the old and new listeners would both react to the same drag.
            if (::mClubDragSelectTouchListener.isInitialized) {
                requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).removeOnItemTouchListener(mClubDragSelectTouchListener)
            }
            mClubDragSelectTouchListener = ClubDragSelectTouchListener()
            mClubDragSelectTouchListener.dragSelectListener = object : ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
                // Only range changes are handled; the start and end of a drag need nothing.
                override fun onDragStart(start: Int) {}
                override fun onDragEnd(end: Int) {}
                // Marks every item from start to end inclusive with state isSelected, keyed by
                // binKey. For example, start=3 and end=5 update items 3, 4 and 5. Nothing happens
                // when start > end, and items whose binKey is the text "null" are never put in the
                // map.
                override fun onSelectionChange(start: Int, end: Int, isSelected: Boolean) {
                    if (start <= end) {
                        var index = start
                        while (true) {
                            val nextIndex = index + 1
                            if (recycleBinItems[index].binKey != "null") {
                                selectionMap.put(recycleBinItems[index].binKey, isSelected)
                                // The adapter is refreshed and recounted once per item in the
                                // range, so a range of three items triggers three refreshes.
                                getRecycleBinAdapter().notifyDataSetChanged()
                                getRecycleBinAdapter().updateSelectionCount()
                            }
                            if (index == end) {
                                break
                            }
                            index = nextIndex
                        }
                    }
                }
            }
            mClubDragSelectTouchListener.maxScrollVelocity = 10
            requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).addOnItemTouchListener(mClubDragSelectTouchListener)
            // These listeners are set again on every non-empty load and replace the earlier ones,
            // because a view holds a single click listener.
            requireView().findViewById<AppCompatTextView>(R.id.actionDeleteBin).setOnClickListener(FragmentActionClickListener(this, 0))
            requireView().findViewById<AppCompatTextView>(R.id.actionRestoreBin).setOnClickListener(ShareClickListener(this))
            actionbarRestoreView?.setOnClickListener(BackClickListener(this))
            actionbarDeleteView?.setOnClickListener(DeleteClickListener(this))
            getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarEmpty).setOnClickListener(BackClickListener2(this))

        } else {
            // With no items, only the not-found views are filled in and rcvPhotosResult is left as
            // it was; showEmptyState also hides it.
            requireView().findViewById<RelativeLayout>(R.id.layoutImageNotFound).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgNotFound).setImageResource(R.drawable.ic_delete)
            requireView().findViewById<TextView>(R.id.txtNotFound).text = activity?.resources?.getString(R.string.no_items_found)
            requireView().findViewById<AppCompatTextView>(R.id.txtSub).setText(resources.getString(R.string.recycle_bin_content_1) + " " + resources.getString(R.string.app_name) + " " + resources.getString(R.string.recycle_bin_content_2));
        }
    }

    /**
     * Leaves selection mode by restoring the title text and the back icon, then empties
     * selectionMap. updateSelectionCount runs after the clear so the adapter counts the empty map.
     */
    fun resetSelection() {
        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.VISIBLE
        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection).text = activity?.resources?.getString(R.string.title_recycle_bin)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        selectionMap.clear()
        getRecycleBinAdapter().updateSelectionCount()
    }

    /**
     * Reverses the view switch in onItemSelect: the activity's footer and app bar and the list
     * come back, and the pager is hidden. enabled is left unchanged.
     */
    fun showListView() {
        (activity as ClubHomeActivity).findViewById<RelativeLayout>(R.id.layoutFooter).visibility = View.VISIBLE
        (activity as ClubHomeActivity).findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.layoutList).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.layoutViewpager).visibility = View.GONE
    }

    /**
     * Hides rcvPhotosResult and fills the not-found layout with the same image and texts as the
     * empty branch of loadRecycleBinItems.
     */
    @SuppressLint("SetTextI18n")
    fun showEmptyState() {
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.layoutImageNotFound).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.imgNotFound).setImageResource(R.drawable.ic_delete)
        requireView().findViewById<TextView>(R.id.txtNotFound).text = activity?.resources?.getString(R.string.no_items_found)
        requireView().findViewById<AppCompatTextView>(R.id.txtSub).setText(resources.getString(R.string.recycle_bin_content_1) + " " + resources.getString(R.string.app_name) + " " + resources.getString(R.string.recycle_bin_content_2));
    }

    /**
     * Shows the pager's top bar and footer, pads the top bar by the toolbar height and brings back
     * the system UI. BinFullScreenListener, onKeyDown and onOptionsItemSelected call it before
     * showListView.
     */
    fun showPreviewBar() {
        (activity as ClubHomeActivity).clearLayoutNoLimitsFlag()
        requireView().findViewById<RelativeLayout>(R.id.actionBarPreview).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layoutFooterView).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.actionBarPreview).setPadding(0, getToolbarHeight(activity as AppCompatActivity), 0, 0)
        (activity as AppCompatActivity).showSystemUi()
    }

    /**
     * Builds a dialog whose title is the delete_alert text formatted with the item count, so three
     * items put 3 into its placeholder. Yes passes the list and this fragment to
     * ConfirmClickListener, and No goes to DismissDialogClickListener.
     */
    fun showDeleteDialog(delete: ArrayList<SchemaRecycleBin>) {
        if (requireActivity() != null) {
            val dialog = Dialog(requireActivity())
            val window = DialogWindows.create(dialog, 1, R.layout.dialog_club_delete)
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog.window?.let { window -> WindowStyler.applyFlags(0, window) }
            // Neither a tap outside nor the back key closes the dialog; only its buttons do.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.findViewById<TextView>(R.id.dialogTitle).setText(String.format(activity?.resources?.getString(R.string.delete_alert)
                    ?: throw IllegalStateException("Required value was null."), delete.size))
            dialog.findViewById<AppCompatButton>(R.id.actionNo).setOnClickListener(DismissDialogClickListener(dialog, 4))
            dialog.findViewById<AppCompatButton>(R.id.actionYes).setOnClickListener(ConfirmClickListener(delete, this, dialog, 2))
            val display: Display = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val window2 = WindowFinder.findWindow(display, dialog)
            // Stretches the dialog to the full screen width, with its height wrapping the content.
            window2?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    /**
     * Builds the same dialog, layout and title as showDeleteDialog, but Yes passes the list and
     * fromCount to ConfirmRestoreClickListener and No uses CancelDialogClickListener.
     */
    fun showDeleteConfirmDialog(delete: ArrayList<SchemaRecycleBin>, fromCount: Boolean) {
        if (activity != null) {
            val dialog = Dialog(activity!!)
            val window = DialogWindows.create(dialog, 1, R.layout.dialog_club_delete)
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog.window?.let { window -> WindowStyler.applyFlags(0, window) }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.findViewById<TextView>(R.id.dialogTitle).setText(String.format(activity?.resources?.getString(R.string.delete_alert)
                    ?: throw IllegalStateException("Required value was null."), delete.size))
            dialog.findViewById<AppCompatButton>(R.id.actionNo).setOnClickListener(CancelDialogClickListener(dialog, 1))
            dialog.findViewById<AppCompatButton>(R.id.actionYes).setOnClickListener(ConfirmRestoreClickListener(delete, fromCount, this, dialog))
            val display: Display = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val window2 = WindowFinder.findWindow(display, dialog)
            window2?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    /**
     * Uses the same dialog setup with the restore_alert text formatted with restore.size. Yes goes
     * to ConfirmClickListener with a different integer argument than showDeleteDialog passes, and
     * No goes to CancelRestoreClickListener.
     */
    @SuppressLint("DefaultLocale")
    fun showRestoreDialog(restore: ArrayList<SchemaRecycleBin>) {
        if (activity != null) {
            val dialog = Dialog(activity
                    ?: throw IllegalStateException("Required value was null."))
            val window = DialogWindows.create(dialog, 1, R.layout.dialog_club_delete)
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog.window?.let { window -> WindowStyler.applyFlags(0, window) }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.findViewById<TextView>(R.id.dialogTitle).setText(String.format(activity?.resources?.getString(R.string.restore_alert)
                    ?: throw IllegalStateException("Required value was null."), restore.size))
            dialog.findViewById<AppCompatButton>(R.id.actionNo).setOnClickListener(CancelRestoreClickListener(this, dialog, 0))
            dialog.findViewById<AppCompatButton>(R.id.actionYes).setOnClickListener(ConfirmClickListener(restore, this, dialog, 0))
            val display: Display = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val window2 = WindowFinder.findWindow(display, dialog)
            window2?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the menu item with this id is handled here; any other item goes to the superclass.
        // The steps match onKeyDown, except that leaving the screen goes through a full-screen ad.
        return if (menuItem.itemId == 16908332) {
            // The restore view's visibility stands for selection mode, so a selection is cleared
            // before the pager or the screen is left.
            if (actionbarRestoreView?.visibility == View.VISIBLE) {
                resetSelection()
            } else if (requireView().findViewById<RelativeLayout>(R.id.layoutViewpager).visibility == View.VISIBLE) {
                showPreviewBar()
                showListView()
            } else {
                // An event bundle is logged before the ad is requested, and the ad callback
                // navigates to Stance.CLUB_OPTIONS from either onOpened or onClosed.
                val bundle = BundleFactory.create("name", "on_back_top")
                (activity as ClubHomeActivity).logAdEvent(bundle, "TrashRecycleBinClubClub")

                (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener {
                    override fun onOpened() {
                        StanceNavigator.navigate((activity as ClubHomeActivity), Stance.CLUB_OPTIONS)
                    }

                    override fun onClosed() {
                        StanceNavigator.navigate((activity as ClubHomeActivity), Stance.CLUB_OPTIONS)
                    }

                })
            }
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Returns false for any key other than back, leaving it to other handlers. Back always
        // returns true after doing exactly one step, in this priority: clear the selection, close
        // the pager, or navigate to Stance.CLUB_OPTIONS.
        return if (keyCode != KeyEvent.KEYCODE_BACK) {
            false
        } else if (actionbarRestoreView?.visibility == View.VISIBLE) {
            resetSelection()
            true
        } else if (requireView().findViewById<RelativeLayout>(R.id.layoutViewpager).visibility == View.VISIBLE) {
            showPreviewBar()
            showListView()
            true
        } else {
            StanceNavigator.navigate((activity as ClubHomeActivity), Stance.CLUB_OPTIONS)

            true
        }
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
