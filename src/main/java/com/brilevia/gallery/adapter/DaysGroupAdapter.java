/*
 * Lists media groups, one row per ClubMediaGroup, showing the group title and the group's first
 * item as a cover with a selection overlay. The constructor sorts the caller's group list in place
 * with a date comparator that uses a "dd MMMM yyyy" format in the saved app language. Selection
 * lives in caller-supplied maps: selectionMap is keyed by image name and positionSelection by row
 * position. toggleSelection flips one entry and reports whether anything is selected. setImages
 * rebuilds a separate flat image list with path headers and redraws, but rows are counted and
 * bound from mediaGroups only.
 */
package com.brilevia.gallery.adapter;

import Gallery.DateComparator2;
import Gallery.ImageSortComparator;
import Gallery.TextHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.fragment.ClubFragmentCallbacks;
import com.brilevia.gallery.fragment.ClubPhotoGridListener;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DaysGroupAdapter extends RecyclerView.Adapter<DaysGroupAdapter.ViewHolder> {



    /**
     * This is the caller's list, sorted in place by the constructor, so the caller sees the new
     * order too.
     */
    public final List<ClubMediaGroup> mediaGroups;
    public final Context context;
    public final Map selectionMap;
    /**
     * Filled from the constructor's last map argument, keyed by row position and holding Boolean
     * selection flags written by toggleSelection.
     */
    public final Map positionSelection;
    public boolean hasSelection;
    public final ClubOnLongPressPhoto longPressPhotoListener;
    public final ClubOnClickRcvClick clickListener;
    public final ClubOnLongPressSelection longPressSelectionListener;
    /**
     * Starts as a copy of the images passed in. setImages replaces it with a sorted list that has
     * header entries added.
     */
    public ArrayList images;
    public Map selectionCache;

    public DaysGroupAdapter(FragmentActivity context, ArrayList<ClubMediaGroup> mediaGroups, ArrayList<ClubAllImage> images, HashMap selectionMap, HashMap removedPathsMap, ClubPhotoGridListener clubPhotoGridListener, ClubFragmentCallbacks clubOnLongPressPhoto, ClubFragmentCallbacks clubOnLongPressSelection, HashMap selectionCache) {
        this.context = context;
        this.mediaGroups = mediaGroups;
        this.images = new ArrayList<>(images);
        this.selectionMap = selectionMap;
        this.positionSelection = selectionCache;
        this.longPressPhotoListener = clubOnLongPressPhoto;
        this.clickListener = clubPhotoGridListener;
        this.longPressSelectionListener = clubOnLongPressSelection;
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String lang = SharedPref.Companion.getInstance().getSelectedLanguage();
        // The locale comes from the saved language setting, so the full month names in the format
        // follow the app language rather than the device default.
        Locale locale = ClubGalleryApplication.localeFromLanguage(lang);
        SimpleDateFormat monthFormat = new SimpleDateFormat("dd MMMM yyyy", locale);

        // Sorts mediaGroups in place, with the order set by ImageSortComparator using this adapter
        // and the month format.
        Collections.sort(mediaGroups, new ImageSortComparator(this, monthFormat, 5));


            for (int i = 0; i < this.mediaGroups.size(); i++) {

                // Logs each group's title and url in the sorted order.
                Log.d("TAG", "Sorted mediaGroup: " + mediaGroups.get(i).title +

                        " | Year: " + mediaGroups.get(i).url);
            }


    }
    /**
     * Returns null when the text does not match the format, after logging the error, so callers
     * must handle a null date. The adapter argument is not read.
     */
    public static Date parseDate(DaysGroupAdapter daysGroupAdapter, String date, SimpleDateFormat format) {
        Date parsedDate = null;
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            Log.e("TAG", "Invalid date format: " + e.getMessage());
        }
        return parsedDate;
    }
    /**
     * A name missing from the map counts as unselected, so the first toggle selects it. The new
     * state is shown on the given holder and also recorded under the position. The total is then
     * counted over every value in selectionMap, not only this adapter's rows. For example, with
     * {x: true}, toggling y gives {x: true, y: true}, a count of 2 and hasSelection true.
     */
    public final void toggleSelection(ViewHolder holder, String photoName, int position) {
        boolean isSelected = (Boolean) selectionMap.getOrDefault(photoName, false);
        isSelected = !isSelected;
        selectionMap.put(photoName, isSelected);

        holder.layout_selection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        positionSelection.put(position, isSelected);

        int count = 0;
        for (Boolean value : (Collection<Boolean>) selectionMap.values()) {
            if (value) count++;
        }

        hasSelection = count > 0;
        longPressPhotoListener.onSelectionModeChanged(hasSelection);
    }
    public final void setImages(ArrayList<ClubAllImage> newImages) {
        this.images = new ArrayList<>(newImages);


        try {
            // Unlike the constructor, this format uses the device default locale, so month names
            // are parsed in that language.
            SimpleDateFormat originalFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

            Collections.sort(this.images, new DateComparator2(originalFormat, 1));

        } catch (Exception e) {
            // Any exception from the sort is logged and the copy is kept in whatever order it was
            // left.
            TextHelper.logError(e, new StringBuilder("Sort error: "), "TAG@@@");
        }




        // ClubUtil.selectedImages gets a copy of the sorted images without header entries.
        ClubUtil.selectedImages = new ArrayList<>(this.images);

        // Add path headers
        ArrayList<ClubAllImage> itemsWithHeaders = new ArrayList<>();
        String lastPath = "";
        for (ClubAllImage image : (ArrayList<ClubAllImage>) this.images) {
            String path = image.path;
            if (!path.equals(lastPath)) {
                lastPath = path;
                ClubAllImage header = new ClubAllImage();
                header.path = path;
                itemsWithHeaders.add(header);
            }
            itemsWithHeaders.add(image);
        }

        images = itemsWithHeaders;

        // Check selection state
        hasSelection = false;
        // Stops at the first entry whose name maps to TRUE, leaving hasSelection false when none
        // does.
        for (ClubAllImage item : itemsWithHeaders) {
            if (selectionMap.containsKey(item.name) && Boolean.TRUE.equals(selectionMap.get(item.name))) {
                hasSelection = true;
                break;
            }
        }

        // Redraws all rows, which still come from mediaGroups.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mediaGroups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClubMediaGroup group = mediaGroups.get(position);
        holder.textViewMonth.setText(group.title); // Set the title



        List<ClubAllImage> images = group.items;
        // For an empty or null group the cover and overlay are hidden. The listeners keep what
        // the recycled holder had.
        if (images != null && !images.isEmpty()) {
            // The cover is the group's first item, and its name field holds the location Glide
            // loads from.
            ClubAllImage image = images.get(0); // Get the first image in the group

            Glide.with(context)
                    .load(image.name)
                    .placeholder(R.color.placeholder)
                    .into(holder.imageview);

            holder.imageview.setVisibility(View.VISIBLE);



            // A cover name missing from the map counts as unselected, and the same state is
            // applied to both the overlay and the card's selected state.
            boolean isSelected = (boolean) selectionMap.getOrDefault(image.name, false);
            holder.layout_selection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            holder.rlayout.setSelected(isSelected);

            // The listeners capture the bind-time position, the code 1, the holder and the cover
            // image, so a click acts on the cover image only.
            holder.imageview.setOnClickListener(new AdapterClickListener(position,1,this,holder,image));
            holder.imageview.setOnLongClickListener(new GroupLongClickListener(position,1 ,this,holder,image));
        } else {
            // Hide image view if no images in group
            holder.imageview.setVisibility(View.GONE);
            holder.layout_selection.setVisibility(View.GONE);
            holder.rlayout.setSelected(false);

        }


    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextHelper.inflateLayout(parent, R.layout.item_days_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Fills the holder's @BindView fields through DaysGroupAdapter$ViewHolder_ViewBinding.
        // This must happen before the holder is bound, or its fields are null.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    /**
     * The annotated fields are assigned by the generated binding class, not by the constructor.
     * textViewMonth is package-private, so only code in this package can reach it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewMonth)
        TextView textViewMonth;
        @BindView(R.id.imageview)
        public SimpleDraweeView imageview;
        @BindView(R.id.layout_selection)
        public RelativeLayout layout_selection;
        @BindView(R.id.rlout_add)
        public CardView rlayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
