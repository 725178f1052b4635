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
        switch (action) {
            case 0: // close
                // Both selection maps are cleared before the adapters are notified, so every
                // rebound item sees an empty selection. The home adapter is static, and the day,
                // month and year adapters may not exist yet, which is why each one is checked for
                // null.
                this.fragment.selectionMap.clear();
                this.fragment.dateSelectionMap.clear();
                if (ClubViewAllPhotosFragment.sHomeAdapter != null) {
                    ClubViewAllPhotosFragment.sHomeAdapter.notifyDataSetChanged();
                }
                if (this.fragment.daysAdapter != null) {
                    this.fragment.daysAdapter.notifyDataSetChanged();
                }
                if (this.fragment.monthAdapter != null) {
                    this.fragment.monthAdapter.notifyDataSetChanged();
                }
                if (this.fragment.yearsAdapter != null) {
                    this.fragment.yearsAdapter.notifyDataSetChanged();
                }
                this.fragment.resetAdapters();
                this.fragment.txt_title.setText(this.fragment.requireActivity().getResources().getString(R.string.app_name));
                this.fragment.ivDrawerMenu.setVisibility(View.GONE);
                this.fragment.ivClose.setVisibility(View.GONE);
                break;
            case 1: // more menu
                Context mContext = this.fragment.getContext();

                ContextThemeWrapper wrapper = new ContextThemeWrapper(mContext, R.style.popBGStyle);

                PopupMenu popup = new PopupMenu(wrapper, v, Gravity.NO_GRAVITY);




                popup.inflate(R.menu.club_menu_main_home_new);
                // The trash entry is shown only while the "All" filter is active. The comparison
                // is case-sensitive, so it must match the exact string that case 5 assigns to
                // filterType.
                if (this.fragment.filterType.equals("All")) {
                    popup.getMenu().findItem(R.id.action_trash).setVisible(true);
                } else {
                    popup.getMenu().findItem(R.id.action_trash).setVisible(false);
                }


                popup.setOnMenuItemClickListener(new TaggedCallback(16, this.fragment, v));
                popup.show();
                return;
            case 2: // open search bar
                this.fragment.lnToolbar.setVisibility(View.GONE);
                this.fragment.lnSearchView.setVisibility(View.VISIBLE);
                this.fragment.rvFilteredData.setVisibility(View.VISIBLE);
                this.fragment.recyclerView.setVisibility(View.GONE);
                // The shared results list is emptied before a new SearchViewAdapter is built over
                // it, so the search grid always opens empty.
                this.fragment.searchResults.clear();
                this.fragment.search_bar.setText("");
                this.fragment.rvFilteredData.setVisibility(View.VISIBLE);
                this.fragment.rvFilteredData.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
                Log.e("TAG", "loadSearchData: " + this.fragment.searchResults.size());
                this.fragment.searchAdapter = new SearchViewAdapter(this.fragment.requireActivity(), this.fragment.searchResults);
                this.fragment.rvFilteredData.setAdapter(this.fragment.searchAdapter);
                this.fragment.search_bar.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) this.fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(this.fragment.search_bar, InputMethodManager.SHOW_IMPLICIT);
                if (searchWatcher != null) {
                    this.fragment.search_bar.removeTextChangedListener(searchWatcher);
                }
                searchWatcher = new TextUpdater(this.fragment, 1);
                this.fragment.search_bar.addTextChangedListener(searchWatcher);
                break;
            case 3: // close search bar
                InputMethodManager inputManager = (InputMethodManager) this.fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when both the input manager and a focused view
                // exist, because the window token comes from the focused view.
                if (inputManager != null) {
                    View currentFocusedView = this.fragment.requireActivity().getCurrentFocus();
                    if (currentFocusedView != null) {
                        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                    }
                }
                this.fragment.lnToolbar.setVisibility(View.VISIBLE);
                this.fragment.lnSearchView.setVisibility(View.GONE);
                this.fragment.rvFilteredData.setVisibility(View.GONE);
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
                this.fragment.rv_days_photos.setVisibility(View.VISIBLE);
                this.fragment.searchResults.clear();
                this.fragment.search_bar.setText("");
                break;
            case 4: // open the camera app
                ClubPhotoFragment.active = true;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture intent is only used to find which package handles image capture.
                // That package's normal launch intent is then started, so the camera opens as an
                // ordinary app and no photo result comes back here.
                ComponentName cameraApp = intent.resolveActivity(this.fragment.requireActivity().getPackageManager());
                if (cameraApp == null) {
                    break;
                }
                Intent launchIntent = this.fragment.requireActivity().getPackageManager()
                        .getLaunchIntentForPackage(cameraApp.getPackageName());
                if (launchIntent != null) {
                    this.fragment.startActivity(launchIntent);
                }
                break;
            // Each tab branch clears the selection held by the other views, highlights its own tab
            // and sets the other backgrounds to 0, which removes them. It then sets filterType
            // before building its layout.
            case 5: //all
                this.fragment.clearAdapterSelection(this.fragment.daysAdapter);
                this.fragment.clearAdapterSelection(this.fragment.yearsAdapter);
                this.fragment.clearAdapterSelection(this.fragment.monthAdapter);
                this.fragment.tvAll.setBackgroundResource(R.drawable.tab_selection);
                this.fragment.tvDays.setBackgroundResource(0);
                this.fragment.tvMonths.setBackgroundResource(0);
                this.fragment.tvYears.setBackgroundResource(0);
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
                // Fast-scroll dragging and its popup are enabled only for All. Month turns them
                // off, and Year hides the bubble instead.
                this.fragment.recyclerView.fastScroller.scrollEnabled = true;
                this.fragment.recyclerView.fastScroller.popupEnabled = true;
                this.fragment.rv_days_photos.setVisibility(View.GONE);
                this.fragment.filterType = "All";
                this.fragment.setupGridLayout();
                Intent pickIntent = this.fragment.requireActivity().getIntent();
                if (pickIntent.getAction() != null && pickIntent.getAction().equals(Intent.ACTION_PICK)) {
                    this.fragment.setupGridLayout();
                }
                break;
            case 6://days
                this.fragment.clearAdapterSelection(this.fragment.monthAdapter);
                this.fragment.clearAdapterSelection(this.fragment.yearsAdapter);
                this.fragment.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                this.fragment.tvDays.setBackgroundResource(R.drawable.tab_selection);
                this.fragment.tvAll.setBackgroundResource(0);
                this.fragment.tvMonths.setBackgroundResource(0);
                this.fragment.tvYears.setBackgroundResource(0);
                this.fragment.recyclerView.setVisibility(View.GONE);
                this.fragment.rv_days_photos.setVisibility(View.VISIBLE);
                this.fragment.filterType = "Days";
                this.fragment.setupDaysData();
                break;
            case 7://month
                this.fragment.clearAdapterSelection(this.fragment.daysAdapter);
                this.fragment.clearAdapterSelection(this.fragment.yearsAdapter);
                this.fragment.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                this.fragment.tvMonths.setBackgroundResource(R.drawable.tab_selection);
                this.fragment.tvDays.setBackgroundResource(0);
                this.fragment.tvAll.setBackgroundResource(0);
                this.fragment.tvYears.setBackgroundResource(0);
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
                this.fragment.recyclerView.fastScroller.scrollEnabled = false;
                this.fragment.recyclerView.fastScroller.popupEnabled = false;
                this.fragment.rv_days_photos.setVisibility(View.GONE);
                this.fragment.filterType = "Month";
                this.fragment.setupMonthView();
                break;
            case 8: //year
                this.fragment.clearAdapterSelection(this.fragment.daysAdapter);
                this.fragment.clearAdapterSelection(this.fragment.monthAdapter);
                this.fragment.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                this.fragment.tvYears.setBackgroundResource(R.drawable.tab_selection);
                this.fragment.tvDays.setBackgroundResource(0);
                this.fragment.tvMonths.setBackgroundResource(0);
                this.fragment.tvAll.setBackgroundResource(0);
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
                this.fragment.recyclerView.setBubbleVisible(false);
                this.fragment.rv_days_photos.setVisibility(View.GONE);
                this.fragment.filterType = "Year";
                this.fragment.setupYearView();
                break;
            // Codes 9, 10 and 11 all reset the main grid to the top and hide the scroll-to-top
            // button. The default branch does the same for the day list.
            case 9:
                this.fragment.recyclerView.scrollToPosition(0);
                this.fragment.ivScrollTop.setVisibility(View.GONE);
                break;
            case 10:
                this.fragment.recyclerView.scrollToPosition(0);
                this.fragment.ivScrollTop.setVisibility(View.GONE);
                break;
            case 11:
                this.fragment.recyclerView.scrollToPosition(0);
                this.fragment.ivScrollTop.setVisibility(View.GONE);
                break;
            default:
                this.fragment.rv_days_photos.scrollToPosition(0);
                this.fragment.ivScrollTop.setVisibility(View.GONE);
        }
    }
}
