/*
 * One click listener class serves the fragment's toolbar, filter tabs and scroll-to-top buttons;
 * the action fixed at construction picks the branch. Actions 0 to 3 leave selection mode, show the
 * overflow menu, and open or close search. Action 4 launches the camera app, actions 5 to 8 switch
 * between the All, Days, Month and Year views, and the remaining values scroll a list back to the
 * top. It changes fragment fields directly, including filterType, which later decides what the
 * overflow menu shows.
 */
package com.brilevia.gallery.fragment;

import Gallery.TaggedCallback;
import Gallery.TextUpdater;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.SearchViewAdapter;

public final class ClubToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final ClubViewAllPhotosFragment fragment;
    /**
     * Kept per listener so that reopening search removes the previous TextUpdater before adding a
     * new one; without this, every open would stack another watcher on search_bar.
     */
    private TextUpdater searchWatcher;


    public ClubToolbarClickListener(ClubViewAllPhotosFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // close
                // Both selection maps are emptied before the adapters redraw, so each redraw
                // already sees nothing selected. sHomeAdapter is static and shared across
                // fragments.
                fragment.selectionMap.clear();
                fragment.dateSelectionMap.clear();
                if (ClubViewAllPhotosFragment.sHomeAdapter != null) {
                    ClubViewAllPhotosFragment.sHomeAdapter.notifyDataSetChanged();
                }
                if (fragment.daysAdapter != null) {
                    fragment.daysAdapter.notifyDataSetChanged();
                }
                if (fragment.monthAdapter != null) {
                    fragment.monthAdapter.notifyDataSetChanged();
                }
                if (fragment.yearsAdapter != null) {
                    fragment.yearsAdapter.notifyDataSetChanged();
                }
                fragment.resetAdapters();
                // Restores the normal toolbar: the app name as title, and the close and drawer
                // icons hidden.
                fragment.txt_title.setText(fragment.requireActivity().getResources().getString(R.string.app_name));
                fragment.ivDrawerMenu.setVisibility(View.GONE);
                fragment.ivClose.setVisibility(View.GONE);
                break;
            case 1: // more menu
                Context mContext = fragment.getContext();

                // Wrapping the context in popBGStyle makes the popup take its background from that
                // style, not from the fragment's theme.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(mContext, R.style.popBGStyle);

                PopupMenu popup = new PopupMenu(wrapper, v, Gravity.NO_GRAVITY);




                popup.inflate(R.menu.club_menu_main_home_new);
                // The trash entry shows only when filterType is exactly "All", a value set by
                // action 5. filterType must be non-null here.
                if (fragment.filterType.equals("All")) {
                    popup.getMenu().findItem(R.id.action_trash).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.action_trash).setVisible(false);
                }


                // Menu item clicks go to TaggedCallback with tag 16, which keeps the fragment and
                // the anchor view.
                popup.setOnMenuItemClickListener(new TaggedCallback(16, this.fragment, v));
                popup.show();
                return;
            case 2: // open search bar
                // Swaps the toolbar for the search bar and the main grid for the results grid. The
                // results are cleared and the text emptied before a new three-column adapter is
                // built over the same searchResults list.
                fragment.lnToolbar.setVisibility(View.GONE);
                fragment.lnSearchView.setVisibility(View.VISIBLE);
                fragment.rvFilteredData.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.searchResults.clear();
                fragment.search_bar.setText("");
                fragment.rvFilteredData.setVisibility(View.VISIBLE);
                fragment.rvFilteredData.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                Log.e("TAG", "loadSearchData: " + fragment.searchResults.size());
                fragment.searchAdapter = new SearchViewAdapter(fragment.requireActivity(), fragment.searchResults);
                fragment.rvFilteredData.setAdapter(fragment.searchAdapter);
                fragment.search_bar.requestFocus();
                // Focus must come before showSoftInput, because SHOW_IMPLICIT asks for the
                // keyboard on the focused search bar.
                InputMethodManager imm1 = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(fragment.search_bar, InputMethodManager.SHOW_IMPLICIT);
                if (searchWatcher != null) {
                    fragment.search_bar.removeTextChangedListener(searchWatcher);
                }
                searchWatcher = new TextUpdater(fragment, 1);
                fragment.search_bar.addTextChangedListener(searchWatcher);
                break;
            case 3: // close search bar
                // The keyboard is hidden through the focused view's window token; if nothing has
                // focus, it is left alone.
                InputMethodManager inputManager = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    View currentFocusedView = fragment.requireActivity().getCurrentFocus();
                    if (currentFocusedView != null) {
                        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                    }
                }
                // Restores the toolbar and makes both the main and the days recyclers visible,
                // then empties the results and the search text.
                fragment.lnToolbar.setVisibility(View.VISIBLE);
                fragment.lnSearchView.setVisibility(View.GONE);
                fragment.rvFilteredData.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.rv_days_photos.setVisibility(View.VISIBLE);
                fragment.searchResults.clear();
                fragment.search_bar.setText("");
                break;
            case 4: // open the camera app
                // The static active flag is set before the lookup, so it stays set even when no
                // camera app is found.
                ClubPhotoFragment.active = true;
                // The capture intent is only used to find which package handles photo capture.
                // That package's ordinary launch intent is started instead, so no result comes
                // back to this fragment. If no handler or no launch intent exists, nothing opens.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ComponentName cameraApp = intent.resolveActivity(fragment.requireActivity().getPackageManager());
                if (cameraApp == null) {
                    break;
                }
                Intent launchIntent = fragment.requireActivity().getPackageManager()
                        .getLaunchIntentForPackage(cameraApp.getPackageName());
                if (launchIntent != null) {
                    fragment.startActivity(launchIntent);
                }
                break;
            case 5: //all
                // Each tab action clears selection on the other three adapters and highlights only
                // its own tab. All enables the fast scroller's dragging and popup, Month disables
                // them, and Year hides the bubble.
                fragment.clearAdapterSelection(fragment.daysAdapter);
                fragment.clearAdapterSelection(fragment.yearsAdapter);
                fragment.clearAdapterSelection(fragment.monthAdapter);
                fragment.tvAll.setBackgroundResource(R.drawable.tab_selection);
                fragment.tvDays.setBackgroundResource(0);
                fragment.tvMonths.setBackgroundResource(0);
                fragment.tvYears.setBackgroundResource(0);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.recyclerView.fastScroller.scrollEnabled = true;
                fragment.recyclerView.fastScroller.popupEnabled = true;
                fragment.rv_days_photos.setVisibility(View.GONE);
                fragment.filterType = "All";
                fragment.setupGridLayout();
                // When the hosting activity was started with ACTION_PICK, setupGridLayout runs a
                // second time.
                Intent pickIntent = fragment.requireActivity().getIntent();
                if (pickIntent.getAction() != null && pickIntent.getAction().equals(Intent.ACTION_PICK)) {
                    fragment.setupGridLayout();
                }
                break;
            case 6://days
                fragment.clearAdapterSelection(fragment.monthAdapter);
                fragment.clearAdapterSelection(fragment.yearsAdapter);
                fragment.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                fragment.tvDays.setBackgroundResource(R.drawable.tab_selection);
                fragment.tvAll.setBackgroundResource(0);
                fragment.tvMonths.setBackgroundResource(0);
                fragment.tvYears.setBackgroundResource(0);
                // Days is the only view that uses the separate rv_days_photos recycler; the main
                // recycler is hidden.
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.rv_days_photos.setVisibility(View.VISIBLE);
                fragment.filterType = "Days";
                fragment.setupDaysData();
                break;
            case 7://month
                fragment.clearAdapterSelection(fragment.daysAdapter);
                fragment.clearAdapterSelection(fragment.yearsAdapter);
                fragment.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                fragment.tvMonths.setBackgroundResource(R.drawable.tab_selection);
                fragment.tvDays.setBackgroundResource(0);
                fragment.tvAll.setBackgroundResource(0);
                fragment.tvYears.setBackgroundResource(0);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.recyclerView.fastScroller.scrollEnabled = false;
                fragment.recyclerView.fastScroller.popupEnabled = false;
                fragment.rv_days_photos.setVisibility(View.GONE);
                fragment.filterType = "Month";
                fragment.setupMonthView();
                break;
            case 8: //year
                fragment.clearAdapterSelection(fragment.daysAdapter);
                fragment.clearAdapterSelection(fragment.monthAdapter);
                fragment.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                fragment.tvYears.setBackgroundResource(R.drawable.tab_selection);
                fragment.tvDays.setBackgroundResource(0);
                fragment.tvMonths.setBackgroundResource(0);
                fragment.tvAll.setBackgroundResource(0);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setBubbleVisible(false);
                fragment.rv_days_photos.setVisibility(View.GONE);
                fragment.filterType = "Year";
                fragment.setupYearView();
                break;
            case 9:
                // Actions 9 to 11 jump the main recycler to its first item without animation and
                // hide the scroll-top button; any other value does the same for the days recycler.
                fragment.recyclerView.scrollToPosition(0);
                fragment.ivScrollTop.setVisibility(View.GONE);
                break;
            case 10:
                fragment.recyclerView.scrollToPosition(0);
                fragment.ivScrollTop.setVisibility(View.GONE);
                break;
            case 11:
                fragment.recyclerView.scrollToPosition(0);
                fragment.ivScrollTop.setVisibility(View.GONE);
                break;
            default:
                fragment.rv_days_photos.scrollToPosition(0);
                fragment.ivScrollTop.setVisibility(View.GONE);
        }
    }
}
