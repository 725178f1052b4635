/*
 * Handles clicks on grouped photo lists of the gallery fragment, picking one behaviour by the mode
 * fixed at construction. Modes 0 and 3 read the clicked group's title as "month year" and open
 * that month's days. Mode 1 regroups the whole synced media list by year and month, then installs
 * a MonthGroupAdapter whose click listener is a new mode-3 instance over the same list. Mode 4 and
 * any other mode open the preview activity on the first image of the clicked group. Selection-mode
 * changes toggle the toolbar and count the selection over the groups list.
 */
package com.brilevia.gallery.fragment;

import Gallery.PhotoSpanSizeLookup;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.adapter.MonthGroupAdapter;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import Gallery.DateComparator2;

public final class ClubPhotoGridListener implements ClubOnClickRcvClick, ClubOnLongPressPhoto {
    public final int mode;
    public final ClubViewAllPhotosFragment fragment;
    /**
     * Adapter entries indexed by click position; clicked entries are cast to ClubMediaGroup. In
     * the list built by mode 1, year header Strings sit between the month groups.
     */
    public final ArrayList groups;


    public ClubPhotoGridListener(ClubViewAllPhotosFragment fragment, ArrayList groups, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.groups = groups;
    }

    @Override
    public final void onImageClick(int position, SimpleDraweeView imageView, String hiddenFolder) {
        switch (mode) {
            // The title is split on spaces, so a title like "Jul 2025" gives month "Jul" and year
            // "2025". A title with no space throws ArrayIndexOutOfBoundsException, which nothing
            // here catches.
            case 0: { // open the days of the selected month
                int column = ClubViewAllPhotosFragment.sColumnCount;
                ClubUtil.isLoading = true;
                fragment.deletePosition = position;
                Log.e("TAG@@@", "Exception : " + position);
                String fullTitle = ((ClubMediaGroup) groups.get(position)).title;
                String month = fullTitle.split(" ")[0];
                String year = fullTitle.split(" ")[1];
                Log.e("TAG@@@", "User selected - Month: " + month + ", Year: " + year);
                // showDaysForMonth receives the two pieces exactly as split, with no parsing or
                // validation.
                fragment.showDaysForMonth(month, year);
                Log.e("TAG@@@", "User selected - Month drag: " + month + ", Year: " + year);
                return;
            }
            case 1: {
                int column = ClubViewAllPhotosFragment.sColumnCount;
                ClubUtil.isLoading = true;
                fragment.deletePosition = position;

                // The clicked group's url; once the new list is built, the view scrolls to the
                // first group whose url equals it.
                String path = ((ClubMediaGroup) groups.get(position)).url;
                Log.e("TAG@@@", "setDataForYear : " + position + " : " + path);

                // Clears selection on the day, year and home adapters, highlights only the Months
                // tab, and shows the main recycler instead of the days one.
                fragment.clearAdapterSelection(fragment.daysAdapter);
                fragment.clearAdapterSelection(fragment.yearsAdapter);
                fragment.clearAdapterSelection(ClubViewAllPhotosFragment.sHomeAdapter);
                fragment.tvMonths.setBackgroundResource(R.drawable.tab_selection);
                fragment.tvAll.setBackgroundResource(0);
                fragment.tvDays.setBackgroundResource(0);
                fragment.tvYears.setBackgroundResource(0);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.rv_days_photos.setVisibility(View.GONE);
                List<ClubAllImage> mediaList = ClubUtil.syncedMediaList;

                ArrayList<Object> mediaGroupsModel = new ArrayList<>();
                HashMap<String, HashMap<String, List<ClubAllImage>>> groupedMedia = new HashMap<>();


                SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());


                // Each media.path is parsed as a "dd MMMM yyyy" date. With an English default
                // locale, "05 July 2025" yields the month key "Jul 2025" and the year key "2025".
                // Paths that fail to parse are logged and left out of every group.
                SimpleDateFormat originalFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

                for (ClubAllImage media : mediaList) {
                    String dateText = media.path;

                    try {
                        // Parse the input date
                        Date date = originalFormat.parse(dateText);


                        // Format to "MMM yyyy" (e.g., Jul 2025)
                        String monthYearKey = monthYearFormat.format(date);
                        String yearKey = yearFormat.format(date);


                        String monthOnly = monthYearKey.split(" ")[0];

                        // Builds a two-level map, year to month-year to items, creating each inner
                        // map and list on first use with putIfAbsent.
                        groupedMedia.putIfAbsent(yearKey, new HashMap<>());
                        groupedMedia.get(yearKey).putIfAbsent(monthYearKey, new ArrayList<>());
                        groupedMedia.get(yearKey).get(monthYearKey).add(media);

                    } catch (ParseException e) {
                        Log.e("TAG@@@", "Date parsing error: " + e.getMessage());
                    }

                }


// Sort years descending
                Set<String> uniqueYears = groupedMedia.keySet();
                ArrayList<String> uniqueYearsList = new ArrayList<>(uniqueYears);
                // Reverse string order puts the latest year first for four-digit years, for
                // example "2025" before "2023".
                Collections.sort(uniqueYearsList, Collections.reverseOrder());

                // Flattens the map into one list: each year String followed by its month groups,
                // such as "2025", the Jul 2025 group, the Mar 2025 group, then "2024".
                for (String yearKey : uniqueYearsList) {
                    // Add the year header
                    mediaGroupsModel.add(yearKey);

                    // Get all months in the current year
                    Set<String> monthsKey = groupedMedia.get(yearKey).keySet();
                    ArrayList<String> monthsList = new ArrayList<>(monthsKey);

                    // Sort months using monthYearFormat
                    Collections.sort(monthsList, new DateComparator2(monthYearFormat,4));

                    // Add each month as a ClubMediaGroup under the current year
                    for (String month : monthsList) {
                        ClubMediaGroup group = new ClubMediaGroup(month, yearKey);
                        // The group receives the exact list from the map, so all media of that
                        // month share one list.
                        group.items = groupedMedia.get(yearKey).get(month);

                        mediaGroupsModel.add(group);
                    }
                }

// Copy into a new list
                ArrayList<Object> yearModelList = new ArrayList<>(mediaGroupsModel);

// Log the size for debugging
                Log.e("TAG@@@", "tvMonths : " + yearModelList.size());

                // Two-column grid; PhotoSpanSizeLookup decides how many spans each entry takes, so
                // headers and groups can differ.
                fragment.gridLayoutManager = new GridLayoutManager(fragment.requireActivity(), 2);
                fragment.gridLayoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(fragment));
                fragment.recyclerView.setLayoutManager(fragment.gridLayoutManager);
                // When nothing parsed, no adapter is created and the recycler keeps whatever
                // adapter it had, now under the new layout manager.
                if (!yearModelList.isEmpty()) {
                    try {
                        // The click listener is built over yearModelList, so positions clicked in
                        // this adapter index into the same flattened list.
                        fragment.monthAdapter = new MonthGroupAdapter(
                                fragment.requireActivity(),
                                yearModelList,
                                (ArrayList<ClubAllImage>) ClubUtil.syncedMediaList,
                                fragment.selectionMap,
                                fragment.dateSelectionMap,
                                new ClubPhotoGridListener(fragment, yearModelList, 3),
                                new ClubFragmentCallbacks(fragment, 6),
                                new ClubFragmentCallbacks(fragment, 7),
                                fragment.headerExpandedMap);
                        fragment.recyclerView.setAdapter(fragment.monthAdapter);

                        // isLoading was set at the top of this case, so this block runs whenever
                        // pendingPath is non-empty. It finds the first adapter item equal to
                        // pendingPath and posts ViewAllScrollRunnable to this thread's Looper 50
                        // ms later. The flag is cleared only on that non-empty path.
                        if (ClubUtil.isLoading) {
                            if (!ClubUtil.pendingPath.isEmpty()) {
                                for (int i = 0; i < fragment.monthAdapter.items.size(); i++) {
                                    if (ClubUtil.pendingPath.equals(fragment.monthAdapter.items.get(i))) {

                                        Handler mHandler = new Handler();

                                        mHandler.postDelayed(new ViewAllScrollRunnable(fragment,i,6), 50);

                                        break;
                                    }
                                }
                                ClubUtil.isLoading = false;
                            }
                        }
                        // Then smooth-scrolls to the first group whose url matches the clicked
                        // path. Year header Strings are skipped by the instanceof check.
                        for (int i = 0; i < yearModelList.size(); i++) {
                            Object entry = yearModelList.get(i);
                            if (entry instanceof ClubMediaGroup && ((ClubMediaGroup) entry).url.equals(path)) {
                                fragment.recyclerView.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while building the adapter or scrolling is only logged; a
                        // partly updated view is left as it is.
                        Log.e("TAG@@@", "Exception : " + e.getMessage());
                    }
                }
                break;
            }
            case 3: { // open the days of the selected month
                int column = ClubViewAllPhotosFragment.sColumnCount;
                ClubUtil.isLoading = true;
                fragment.deletePosition = position;
                Log.e("TAG@@@", "Exception : " + position);
                String fullTitle = ((ClubMediaGroup) groups.get(position)).title;
                String month = fullTitle.split(" ")[0];
                String year = fullTitle.split(" ")[1];
                Log.e("TAG@@@", "User selected - Month: " + month + ", Year: " + year);
                fragment.showDaysForMonth(month, year);
                Log.e("TAG@@@", "User selected - Month drag: " + month + ", Year: " + year);
                return;
            }
            case 4: {
                int column = ClubViewAllPhotosFragment.sColumnCount;
                ClubUtil.isLoading = true;

                // Positions past the list and groups with no items end the click silently.
                if (position >= groups.size()) break;
                ClubMediaGroup group = (ClubMediaGroup) groups.get(position);
                List<ClubAllImage> mediaList = group.items;
                if (mediaList == null || mediaList.isEmpty()) break;
                ClubAllImage media = mediaList.get(0);
                String firstItemName = media.name;
                // The preview gets "isFrom" set to "home", the first item's name as "path", and
                // the first item itself as the Serializable "pos". The cast throws if that item is
                // not Serializable.
                Intent intent = new Intent(fragment.getActivity(), ClubPreviewImages.class)
                        .putExtra("isFrom", "home")
                        .putExtra("path", firstItemName).putExtra("pos", (Serializable) mediaList.get(0));
                // The clicked image is the shared element named "sharedElement", so the preview
                // screen must use the same transition name for the animation to match.
                fragment.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), imageView, "sharedElement").toBundle());


                break;
            }
            // Same preview launch as mode 4, but out-of-range positions and empty groups are
            // logged instead of silently ignored.
            default: {//normal photo click
                int column = ClubViewAllPhotosFragment.sColumnCount;
                ClubUtil.isLoading = true;

                if (position < groups.size()) {
                    ClubMediaGroup group = (ClubMediaGroup) groups.get(position);
                    List<ClubAllImage> items = group.items;
                    if (items != null && !items.isEmpty()) {
                        ClubAllImage firstMediaItem = items.get(0);
                        String firstItemName = firstMediaItem.name;
                        Intent intent = new Intent(fragment.getActivity(), ClubPreviewImages.class)
                                .putExtra("isFrom", "home")
                                .putExtra("path", firstItemName)
                                .putExtra("pos", (Serializable) items.get(0));
                        fragment.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), imageView, "sharedElement").toBundle());
                    } else {
                        Log.e("TAG@@@", "Media list is null or empty");
                    }
                } else {
                    Log.e("TAG@@@", "Media groups index out of bounds for pos: " + position);
                }
            }
        }

    }

    @Override
    public final void onSelectionModeChanged(boolean isInSelectionMode) {
        int column = ClubViewAllPhotosFragment.sColumnCount;

        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        ClubUtil.isLoading = true;

        if (isInSelectionMode) {

            fragment.ivClose.setVisibility(View.VISIBLE);
            fragment.ivDrawerMenu.setVisibility(View.GONE);


            fragment.updateSelectedCount(groups);
        } else {
            fragment.ivDrawerMenu.setVisibility(View.GONE);
            fragment.ivClose.setVisibility(View.GONE);

            fragment.txt_title.setText(fragment.requireActivity().getResources().getString(R.string.app_name));
        }

    }
}
