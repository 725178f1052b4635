/*
 * Shows media groups in a RecyclerView as month tiles split by header rows. The constructor keeps
 * only the ClubMediaGroup entries of the caller's list, sorts them, and rewrites that same list in
 * place with a String header before each run of groups sharing a url. getItemViewType then tells
 * headers from tiles by the String type. Selection lives in the maps passed in: toggleSelection
 * flips one entry and reports selection mode, and onBindViewHolder reads the map again on each
 * rebind. updateList refreshes only sortedList and the selected-images copy, not the rows shown.
 */
package com.brilevia.gallery.adapter;

import Gallery.ImageSortComparator;
import Gallery.MonthGroupClickListener;
import Gallery.MonthGroupComparator;
import Gallery.TextHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.fragment.ClubFragmentCallbacks;
import com.brilevia.gallery.fragment.ClubPhotoGridListener;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MonthGroupAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    public final Context context;
    /**
     * Holds the caller's list object itself, so the header rebuild in the constructor is visible
     * to whoever passed it in; entries are either String headers or ClubMediaGroup tiles.
     */
    public final List items;
    public final Map selectionMap;
    public Map cachedMap;
    public ArrayList sortedList;
    public final ClubOnClickRcvClick clickListener;
    public final ClubOnLongPressPhoto longPressPhotoListener;
    public final ClubOnLongPressSelection longPressSelectionListener;
    public final Map positionSelectionMap;
    /**
     * Selection-mode flag: toggleSelection recomputes it from the whole map, while updateList can
     * only set it to true.
     */
    public boolean anySelected;

    public MonthGroupAdapter(
            FragmentActivity context,
            ArrayList arrayList,
            ArrayList arrayListSorted,
            HashMap _selectionMap,
            HashMap _cachedMap,
            ClubPhotoGridListener clickListener,
            ClubFragmentCallbacks longPressPhotoListener,
            ClubFragmentCallbacks longPressSelectionListener,
            HashMap _positionSelectionMap) {

        this.context = context;
        this.items = arrayList;
        this.sortedList = new ArrayList(arrayListSorted);
        this.selectionMap = _selectionMap;
        this.positionSelectionMap = _positionSelectionMap;
        this.longPressPhotoListener = longPressPhotoListener;
        this.clickListener = clickListener;
        this.longPressSelectionListener = longPressSelectionListener;
        List<ClubMediaGroup> groupList = new ArrayList<>();
        // Entries that are not ClubMediaGroup, including headers from an earlier rebuild, are
        // dropped here, so passing a list that already has headers does not double them.
        for (Object item : arrayList) {
            if (item instanceof ClubMediaGroup) {
                groupList.add((ClubMediaGroup) item);
            }
        }
        Collections.sort(groupList, new MonthGroupComparator(this, 0));

        // Rebuild the list with a header string before each new group url
        items.clear();
        // Each group is compared with the url of the group before it, so a header appears only
        // where the url changes: urls A, A, B become A, g1, g2, B, g3. Every url must be non-null,
        // since equals is called on it.
        String currentGroup = "";
        for (ClubMediaGroup group : groupList) {
            if (!group.url.equals(currentGroup)) {
                currentGroup = group.url;
                items.add(currentGroup); // header
            }
            items.add(group); // actual MediaGroup
        }
    }

    /**
     * Parses a full month name in the device's default locale and returns its 0-based Calendar
     * month, so "March" in an English locale gives 2. Any failure, including a null name, returns
     * 0, the same value as January.
     */
    public static int getMonthIndex(String monthName) {
        try {
            SimpleDateFormat monthParse = new SimpleDateFormat("MMMM", Locale.getDefault()); // e.g., "July"
            Date date = monthParse.parse(monthName);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.MONTH); // Jan = 0, Feb = 1
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Flips one folder key, treating a missing key as unselected, and mirrors the new state on the
     * overlay and under clickedIndex in positionSelectionMap. anySelected is then recounted over
     * the whole map: {a=true, b=false} toggled at a gives a count of 0, so the listener hears that
     * selection mode ended. Every map value must be a non-null Boolean, since each is unboxed.
     */
    public final void toggleSelection(String folder, MediaGroupViewHolder holder, int clickedIndex) {
        boolean isSelected = ((boolean) selectionMap.getOrDefault(folder, false));
        selectionMap.put(folder, !isSelected);
        holder.layout_selection.setVisibility(!isSelected ? View.VISIBLE : View.GONE);

        positionSelectionMap.put(clickedIndex, !isSelected);
        int selectedCount = 0;
        for (boolean isChecked : ((Map<String, Boolean>) selectionMap).values()) {
            if (isChecked) selectedCount++;
        }
        boolean newAnySelected = selectedCount > 0;
        anySelected = newAnySelected;
        longPressPhotoListener.onSelectionModeChanged(newAnySelected);
    }

    /**
     * Each element must be a ClubAllImage. The rows shown still come from items, which this method
     * leaves unchanged.
     */
    public final void updateList(ArrayList newList) {
        sortedList = new ArrayList<>(newList);
        try {
            Collections.sort(sortedList, new ImageSortComparator(this));
        } catch (IllegalArgumentException e) {
            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
        }
        ClubUtil.selectedImages = new ArrayList<>(sortedList);
        // Stops at the first image whose name maps to true; finding none leaves anySelected as it
        // was.
        for (int i = 0; i < sortedList.size(); i++) {
            if (selectionMap.containsKey(((ClubAllImage) sortedList.get(i)).name) && Boolean.TRUE.equals(selectionMap.get(((ClubAllImage) sortedList.get(i)).name))) {
                anySelected = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        return (item instanceof String) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
            MediaGroupViewHolder mediaHolder = (MediaGroupViewHolder) holder;
            ClubMediaGroup group = (ClubMediaGroup) items.get(position);
            mediaHolder.textViewMonth.setText(group.title);
            // A group with no images gets the fallback drawable, and no new click listeners are
            // set for it.
            if (group.items != null && !group.items.isEmpty()) {
                ClubAllImage image = (ClubAllImage) group.items.get(0);
                Glide.with(context).load(image.name).placeholder(R.color.placeholder).into(mediaHolder.imageview);

                // Selection is read under the cover image's name, so the key toggled for this tile
                // must be that same name for the overlay to survive a rebind.
                boolean isSelected = (boolean) selectionMap.getOrDefault(((ClubAllImage) group.items.get(0)).name, false);

                mediaHolder.layout_selection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                mediaHolder.rlayout.setSelected(isSelected);

                mediaHolder.imageview.setOnClickListener(new MonthGroupClickListener(this, image, mediaHolder, position, group));

                mediaHolder.imageview.setOnLongClickListener(new GroupLongClickListener(position, 3, this, image, mediaHolder));
            } else {
                mediaHolder.imageview.setImageResource(R.drawable.bg_image); // fallback
            }

        } else if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
            String headerTitle = (String) items.get(position);
            ((ClubMonthHeader) holder).txtHeader.setText(headerTitle);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View mediaView = TextHelper.inflateLayout(parent, R.layout.item_month_layout, parent, false);
            MediaGroupViewHolder viewHolder = new MediaGroupViewHolder(mediaView);
            ButterKnife.bind(viewHolder, mediaView);
            return viewHolder;
        } else if (viewType == VIEW_TYPE_HEADER) {
            View headerView = TextHelper.inflateLayout(parent, R.layout.club_header_year, parent, false);
            ClubMonthHeader viewHolder = new ClubMonthHeader(headerView);
            ButterKnife.bind(viewHolder, headerView);
            return viewHolder;
        }
        return null;
    }


    /**
     * Holds a header row's text; txtHeader is package-private, and the binding class in this
     * package assigns it.
     */
    public static class ClubMonthHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_header)
        TextView txtHeader;
        public ClubMonthHeader(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one month tile; the binding class in this package assigns all four views, so
     * textViewMonth works without a public modifier.
     */
    public static class MediaGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewMonth)
        TextView textViewMonth;
        @BindView(R.id.imageview)
        public SimpleDraweeView imageview;
        @BindView(R.id.layout_selection)
        public RelativeLayout layout_selection;

        @BindView(R.id.rlout_add)
        public CardView rlayout;
        public MediaGroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
