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

/**
 * One listener class serves several toolbar and tab views, and the action code given at
 * construction picks the branch. Codes 0 to 11 have their own branches; any other code scrolls the
 * day list to the top.
 */
public final class ClubToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final ClubViewAllPhotosFragment fragment;
    private TextUpdater searchWatcher;


    public ClubToolbarClickListener(ClubViewAllPhotosFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClubViewAllPhotosFragment f = this.fragment;
        switch (action) {
            case 0: // close
                // Both selection maps are cleared before the adapters are notified, so every
                // rebound item sees an empty selection. The home adapter is static, and the day,
                // month and year adapters may not exist yet, which is why each one is checked for
                // null.
                f.selectionMap.clear();
                f.dateSelectionMap.clear();
                if (ClubViewAllPhotosFragment.sHomeAdapter != null) {
                    ClubViewAllPhotosFragment.sHomeAdapter.notifyDataSetChanged();
                }
                if (f.daysAdapter != null) {
                    f.daysAdapter.notifyDataSetChanged();
                }
                if (f.monthAdapter != null) {
                    f.monthAdapter.notifyDataSetChanged();
                }
                if (f.yearsAdapter != null) {
                    f.yearsAdapter.notifyDataSetChanged();
                }
                f.resetAdapters();
                f.txt_title.setText(f.requireActivity().getResources().getString(R.string.app_name));
                f.ivDrawerMenu.setVisibility(View.GONE);
                f.ivClose.setVisibility(View.GONE);
                break;
            case 1: // more menu
                Context mContext = f.getContext();

                ContextThemeWrapper wrapper = new ContextThemeWrapper(mContext, R.style.popBGStyle);

                PopupMenu popup = new PopupMenu(wrapper, v, Gravity.NO_GRAVITY);




                popup.inflate(R.menu.club_menu_main_home_new);
                // The trash entry is shown only while the "All" filter is active. The comparison
                // is case-sensitive, so it must match the exact string that case 5 assigns to
                // filterType.
                if (f.filterType.equals("All")) {
                    popup.getMenu().findItem(R.id.action_trash).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.action_trash).setVisible(false);
                }


                popup.setOnMenuItemClickListener(new TaggedCallback(16, this.fragment, v));
                popup.show();
                return;
            case 2: // open search bar
                f.lnToolbar.setVisibility(View.GONE);
                f.lnSearchView.setVisibility(View.VISIBLE);
                f.rvFilteredData.setVisibility(View.VISIBLE);
                f.recyclerView.setVisibility(View.GONE);
                // The shared results list is emptied before a new SearchViewAdapter is built over
                // it, so the search grid always opens empty.
                f.searchResults.clear();
                f.search_bar.setText("");
                f.rvFilteredData.setVisibility(View.VISIBLE);
                f.rvFilteredData.setLayoutManager(new GridLayoutManager(f.requireActivity(), 3));
                Log.e("TAG", "loadSearchData: " + f.searchResults.size());
                f.searchAdapter = new SearchViewAdapter(f.requireActivity(), f.searchResults);
                f.rvFilteredData.setAdapter(f.searchAdapter);
                f.search_bar.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) f.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(f.search_bar, InputMethodManager.SHOW_IMPLICIT);
                if (searchWatcher != null) {
                    f.search_bar.removeTextChangedListener(searchWatcher);
                }
                searchWatcher = new TextUpdater(f, 1);
                f.search_bar.addTextChangedListener(searchWatcher);
                break;
            case 3: // close search bar
                InputMethodManager inputManager = (InputMethodManager) f.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when both the input manager and a focused view
                // exist, because the window token comes from the focused view.
                if (inputManager != null) {
                    View currentFocusedView = f.requireActivity().getCurrentFocus();
                    if (currentFocusedView != null) {
                        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                    }
                }
                f.lnToolbar.setVisibility(View.VISIBLE);
                f.lnSearchView.setVisibility(View.GONE);
                f.rvFilteredData.setVisibility(View.GONE);
                f.recyclerView.setVisibility(View.VISIBLE);
                f.rv_days_photos.setVisibility(View.VISIBLE);
                f.searchResults.clear();
                f.search_bar.setText("");
                break;
            case 4: // open the camera app
                ClubPhotoFragment.active = true;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture intent is only used to find which package handles image capture.
                // That package's normal launch intent is then started, so the camera opens as an
                // ordinary app and no photo result comes back here.
                ComponentName cameraApp = intent.resolveActivity(f.requireActivity().getPackageManager());
                if (cameraApp == null) {
                    break;
                }
                Intent launchIntent = f.requireActivity().getPackageManager()
                        .getLaunchIntentForPackage(cameraApp.getPackageName());
                if (launchIntent != null) {
                    f.startActivity(launchIntent);
                }
                break;
            // Each tab branch clears the selection held by the other views, highlights its own tab
            // and sets the other backgrounds to 0, which removes them. It then sets filterType
            // before building its layout.
            case 5: //all
                f.clearAdapterSelection(f.daysAdapter);
                f.clearAdapterSelection(f.yearsAdapter);
                f.clearAdapterSelection(f.monthAdapter);
                f.tvAll.setBackgroundResource(R.drawable.tab_selection);
                f.tvDays.setBackgroundResource(0);
                f.tvMonths.setBackgroundResource(0);
                f.tvYears.setBackgroundResource(0);
                f.recyclerView.setVisibility(View.VISIBLE);
                // Fast-scroll dragging and its popup are enabled only for All. Month turns them
                // off, and Year hides the bubble instead.
                f.recyclerView.fastScroller.scrollEnabled = true;
                f.recyclerView.fastScroller.popupEnabled = true;
                f.rv_days_photos.setVisibility(View.GONE);
                f.filterType = "All";
                f.setupGridLayout();
                Intent pickIntent = f.requireActivity().getIntent();
                if (pickIntent.getAction() != null && pickIntent.getAction().equals(Intent.ACTION_PICK)) {
                    f.setupGridLayout();
                }
                break;
            case 6://days
                f.clearAdapterSelection(f.monthAdapter);
                f.clearAdapterSelection(f.yearsAdapter);
                f.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                f.tvDays.setBackgroundResource(R.drawable.tab_selection);
                f.tvAll.setBackgroundResource(0);
                f.tvMonths.setBackgroundResource(0);
                f.tvYears.setBackgroundResource(0);
                f.recyclerView.setVisibility(View.GONE);
                f.rv_days_photos.setVisibility(View.VISIBLE);
                f.filterType = "Days";
                f.setupDaysData();
                break;
            case 7://month
                f.clearAdapterSelection(f.daysAdapter);
                f.clearAdapterSelection(f.yearsAdapter);
                f.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                f.tvMonths.setBackgroundResource(R.drawable.tab_selection);
                f.tvDays.setBackgroundResource(0);
                f.tvAll.setBackgroundResource(0);
                f.tvYears.setBackgroundResource(0);
                f.recyclerView.setVisibility(View.VISIBLE);
                f.recyclerView.fastScroller.scrollEnabled = false;
                f.recyclerView.fastScroller.popupEnabled = false;
                f.rv_days_photos.setVisibility(View.GONE);
                f.filterType = "Month";
                f.setupMonthView();
                break;
            case 8: //year
                f.clearAdapterSelection(f.daysAdapter);
                f.clearAdapterSelection(f.monthAdapter);
                f.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                f.tvYears.setBackgroundResource(R.drawable.tab_selection);
                f.tvDays.setBackgroundResource(0);
                f.tvMonths.setBackgroundResource(0);
                f.tvAll.setBackgroundResource(0);
                f.recyclerView.setVisibility(View.VISIBLE);
                f.recyclerView.setBubbleVisible(false);
                f.rv_days_photos.setVisibility(View.GONE);
                f.filterType = "Year";
                f.setupYearView();
                break;
            // Codes 9, 10 and 11 all reset the main grid to the top and hide the scroll-to-top
            // button. The default branch does the same for the day list.
            case 9:
                f.recyclerView.scrollToPosition(0);
                f.ivScrollTop.setVisibility(View.GONE);
                break;
            case 10:
                f.recyclerView.scrollToPosition(0);
                f.ivScrollTop.setVisibility(View.GONE);
                break;
            case 11:
                f.recyclerView.scrollToPosition(0);
                f.ivScrollTop.setVisibility(View.GONE);
                break;
            default:
                f.rv_days_photos.scrollToPosition(0);
                f.ivScrollTop.setVisibility(View.GONE);
        }
    }
}
