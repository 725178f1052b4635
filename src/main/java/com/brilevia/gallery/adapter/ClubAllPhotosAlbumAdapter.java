/*
 * Shows albums as rows with a cover image, name, item count, pin marker, selection overlay and
 * optional highlight card, plus ad rows at positions 5, 11 and 17. The constructor copies the
 * album list and applies the sort choice read from the activity's database helper. It then moves
 * pinned folders to the front and publishes a copy to ClubGalleryApplication.items.
 * getItemViewType marks entries named "piksoAdsView" as ad rows, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row. onBindViewHolder also writes each folder's
 * state into the shared selectionMap, which updateSelectionState reads to report selection mode to
 * the long-press listener.
 */
package com.brilevia.gallery.adapter;

import Gallery.AdapterCallback;
import Gallery.ComparatorByKind;
import Gallery.DirectionalComparator;
import Gallery.ImageDateComparator;
import Gallery.ImageSortComparator;
import Gallery.TextHelper;

import android.app.Activity;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.holder.ClubHolderAdsView;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;
import com.custom.adsnetwork.model.Data;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClubAllPhotosAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * NULL_VIEW is the ad row type and MAIN_VIEW the album row type; getItemViewType returns the
     * same values as the literals 0 and 1.
     */
    private final int NULL_VIEW = 0, MAIN_VIEW = 1;
    /**
     * Raw list of ClubModel_Image entries, a new list holding the caller's elements, so reordering
     * it does not reorder the caller's list.
     */
    public ArrayList albumList;
    /**
     * Three ad slots, for positions 5, 11 and 17 in that order: adIndexes picks the entry of
     * ClubUtil.pendingItems, and adEnabled switches the slot on. Both arrays are static, so all
     * adapter instances share them.
     */
    public static final int[] adIndexes = new int[3];
    public static final boolean[] adEnabled = new boolean[3];

    public final Activity activity;
    public final OnItemClickListener itemClickListener;
    public String layoutStyle;
    /**
     * Folder name to Boolean selected state, the map passed in rather than a copy, so the caller
     * sees every write made while binding.
     */
    public final Map selectionMap;
    public int screenWidth, screenHeight;
    /**
     * Set true while binding a selected row; only updateSelectionState sets it back to false.
     */
    public boolean anySelected;
    public final ClubOnLongPressPhoto longPressListener;
    /**
     * Static, so it survives adapter re-creation; a row whose folder name equals it shows the
     * highlight card.
     */
    public static String highlightedFolderName;
    /**
     * Overwritten by each bound row that has a highlight card, so it reflects the most recently
     * bound such row.
     */
    public boolean highlighted = false;

    public interface OnItemClickListener {
        void onItemClick(int position, String folderName);
    }

    /**
     * The two AdapterCallback arguments are stored as the click and long-press listener fields, so
     * the object passed must serve as both listener types. selectedFolders lists pinned folder
     * names in pin order and may be null.
     */
    public ClubAllPhotosAlbumAdapter(Activity activity, ArrayList items, HashMap SelectionMap, AdapterCallback itemClickListener, String layoutStyle_String, AdapterCallback longPressSelect, ArrayList selectedFolders) {
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.activity = activity;
        this.longPressListener = longPressSelect;
        this.layoutStyle = layoutStyle_String;
        this.albumList = new ArrayList(items);
        selectionMap = SelectionMap;
        // An empty style keeps the layoutStyle.equals call in onCreateViewHolder from failing on
        // null.
        if (this.layoutStyle == null) {
            this.layoutStyle = "";
        }

        // The activity must be an AllAlbumActivity, or this cast throws ClassCastException.
        AllAlbumActivity db = (AllAlbumActivity) activity;
        // No saved choice means the default per-album image sort. Otherwise element 0 is the
        // criterion and element 1 the direction. Date ascending sorts images inside each album by
        // date, and date with any other direction uses the default sort. Size sorts the albums
        // themselves with DirectionalComparator. Any other criterion sorts the albums with
        // ComparatorByKind 11 for ascending, else 12.
        if (db.databaseHelper.getSortData("0") == null) {
            sortPathsByName();
        } else {
            String[] sortFolder = db.databaseHelper.getSortData("0");
            if (sortFolder[0].equals("action_radio_date")) {
                if (sortFolder[1].equals("action_radio_asc")) {
                    sortImagesByDate();
                } else {
                    sortPathsByName();
                }
            } else if (sortFolder[0].equals("action_radio_size")) {
                if (sortFolder[1].equals("action_radio_asc")) {
                    Collections.sort(albumList, new DirectionalComparator(true, 0));
                } else {
                    Collections.sort(albumList, new DirectionalComparator(false, 0));
                }
            } else {
                if (sortFolder[1].equals("action_radio_asc")) {
                    albumList.sort(new ComparatorByKind(11));
                } else {
                    albumList.sort(new ComparatorByKind(12));
                }
            }
        }

        // Screen size in pixels, kept for sizing rows in onCreateViewHolder.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        this.itemClickListener = itemClickListener;

        // Each move below removes one entry and inserts one, so the list length stays equal to
        // size and this bound stays valid for the inner scan.
        int size = albumList.size();

        // Move pinned folders to the front, in the order they were pinned
        if (selectedFolders != null && !selectedFolders.isEmpty()) {
            // The insert index counts only pinned names that matched a folder. With pins
            // [X, A] and X absent, A lands at index 0. Example: [A, B, C, D] with pins [C, A]
            // gives [C, A, B, D]. The new entry carries only the folder name, the pinned flag and
            // the image list.
            int placed = 0;
            // Pins are processed in their given order, and each one scans the whole list, so a
            // pin's row ends up just after the rows of earlier matched pins.
            for (int i = 0; i < selectedFolders.size(); i++) {
                for (int pos = 0; pos < size; pos++) {
                    if (((String) selectedFolders.get(i)).equals(((ClubModel_Image) albumList.get(pos)).getStr_folder())) {
                        ClubModel_Image pinnedAlbum = new ClubModel_Image();
                        pinnedAlbum.setStr_folder(((ClubModel_Image) albumList.get(pos)).getStr_folder());
                        pinnedAlbum.setPined(true);
                        pinnedAlbum.setAll_imgpath(((ClubModel_Image) albumList.get(pos)).getAll_imgpath());

                        albumList.remove(pos);
                        albumList.add(placed++, pinnedAlbum);
                    }
                }
            }
        }

        // A new list, so the search step below changes only this published copy; albumList, and
        // with it the order of the displayed rows, stays as it is.
        ClubGalleryApplication.items = new ArrayList(albumList);

        // Put the searched folder at the first position
        if (!ClubUtil.searchText.isEmpty()) {
            // Replaces entry 0 of the published copy with a fresh entry for the first folder whose
            // name equals the search text. The text is then cleared so a later adapter does not
            // repeat the step; with no match, the text is kept.
            for (int i = 0; i < ClubGalleryApplication.items.size(); i++) {
                if (((ClubModel_Image) ClubGalleryApplication.items.get(i)).getStr_folder().equals(ClubUtil.searchText)) {
                    ClubModel_Image searchedAlbum = new ClubModel_Image();
                    searchedAlbum.setStr_folder(((ClubModel_Image) ClubGalleryApplication.items.get(i)).getStr_folder());
                    searchedAlbum.setPined(((ClubModel_Image) ClubGalleryApplication.items.get(i)).isPined());
                    searchedAlbum.setAll_imgpath(((ClubModel_Image) ClubGalleryApplication.items.get(i)).getAll_imgpath());

                    ClubGalleryApplication.items.set(0, searchedAlbum);
                    ClubUtil.searchText = "";
                    break;
                }
            }

        }

    }

    /**
     * Scans every album; only when none is selected does it clear anySelected and redraw all rows.
     * The listener then receives anySelected either way, so while some row is selected it gets the
     * value left by binding.
     */
    public final void updateSelectionState() {
        boolean isAnySelected = false;
        for (int i = 0; i < albumList.size(); i++) {
            // A folder missing from the map counts as not selected.
            if (selectionMap.containsKey(((ClubModel_Image) albumList.get(i)).getStr_folder()) && (boolean) selectionMap.get(((ClubModel_Image) albumList.get(i)).getStr_folder())) {
                isAnySelected = true;
            }
        }
        if (!isAnySelected) {
            anySelected = false;
            notifyDataSetChanged();
        }
        longPressListener.onSelectionModeChanged(anySelected);
    }

    /**
     * Sorts the image list inside each album in place, not the albums, using a new
     * ImageDateComparator per album with a "dd MMMM yyyy" format in the default locale. The lists
     * belong to the model objects, which the caller's list also holds.
     */
    public final void sortImagesByDate() {
        int i;
        for (i = 0; i < this.albumList.size(); i++) {
                ArrayList imageList = ((ClubModel_Image) this.albumList.get(i)).getAll_imgpath();
                ImageDateComparator comparator = new ImageDateComparator();
                comparator.dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                imageList.sort(comparator);
        }
    }

    /**
     * Sorts each album's image list in place with an ImageSortComparator built from this adapter;
     * the order of the albums is untouched.
     */
    public final void sortPathsByName() {
        int i;
        for (i = 0; i < this.albumList.size(); i++) {
            ArrayList imageList = ((ClubModel_Image) this.albumList.get(i)).getAll_imgpath();
            Collections.sort(imageList, new ImageSortComparator(this));
        }
    }

    /**
     * Holder for both album row layouts. The ButterKnife fields are filled by the generated
     * binding. highlightCard is looked up separately and is null when the inflated layout has no
     * cvHighlight view, which is why binding checks it.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_folder_name)
        TextView txtFolderName;
        @BindView(R.id.txt_folder_size)
        TextView txtFolderSize;
        @BindView(R.id.main_layout)
        LinearLayout mainLayout;
        @BindView(R.id.layout_img_container)
        RelativeLayout layout_img_container;
        @BindView(R.id.img_folder_row)
        ImageView imageView;
        @BindView(R.id.layout_selection)
        RelativeLayout layout_selection;
        @BindView(R.id.action_pin)
        AppCompatImageView action_pin;

        public final CardView highlightCard;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            highlightCard = itemView.findViewById(R.id.cvHighlight);
        }

        /**
         * A null path does nothing. Otherwise the file is turned into a content URI through the
         * FileProvider with authority package name plus ".provider". Glide then loads it with full
         * disk caching and shows a 30 percent size thumbnail first.
         */
        public final void loadImage(String imagePath) {
            if (imagePath != null) {
                File imgFile = new File(imagePath);

                Uri imgUri = FileProvider.getUriForFile(ClubGalleryApplication.instance,
                        ClubGalleryApplication.instance.getPackageName() + ".provider", imgFile);

                Glide.with(ClubGalleryApplication.instance)
                        .load(imgUri).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .thumbnail(0.3f).into(imageView);
            }
        }

    }


    @Override
    public final int getItemViewType(int position) {
        // An entry whose folder name is "piksoAdsView" is an ad row (0). Any other name, or any
        // exception such as a null name or a bad position, gives an album row (1).
        try {
            if (((ClubModel_Image) albumList.get(position)).getStr_folder().equals("piksoAdsView")) {
                return 0;
            } else {
                return 1;
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            return 1;
        }

    }

    @Override
    public final int getItemCount() {
        // Ad marker entries are part of albumList, so the count includes the ad rows.
        return albumList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Album rows are filled only for a non-null folder name that is not the ad marker;
        // otherwise the holder is left as it was.
        if (holder instanceof Holder) {
            Holder albumHolder = (Holder) holder;
            if (!(((ClubModel_Image) albumList.get(position)).getStr_folder() == null || ((ClubModel_Image) albumList.get(position)).getStr_folder().equals("piksoAdsView"))) {

                // The cover is the album's first image. With a null or empty image list, the
                // pending Glide request and drawable are cleared so a reused row does not keep an
                // earlier cover.
                if (!(((ClubModel_Image) albumList.get(position)).getAll_imgpath() == null || ((ClubModel_Image) albumList.get(position)).getAll_imgpath().isEmpty())) {
                    if (((ClubModel_Image) albumList.get(position)).getStr_folder().equals("ClubGallery") || ((ClubModel_Image) albumList.get(position)).getStr_folder().equals("All Photos")) {
                        // For the "ClubGallery" and "All Photos" folders, while
                        // ClubViewAlbumActivity.hasNewImage is set, the cover comes from
                        // savedImagePath instead of the first image.
                        if (ClubViewAlbumActivity.hasNewImage) {
                            String coverPath = ClubViewAlbumActivity.savedImagePath;
                            boolean coverSelected = ((ClubModel_Image) albumList.get(position)).getAll_imgpath().get(0).selected;
                            albumHolder.loadImage(coverPath);
                        } else {
                            String coverPath = ((ClubModel_Image) albumList.get(position)).getAll_imgpath().get(0).path;
                            boolean coverSelected = ((ClubModel_Image) albumList.get(position)).getAll_imgpath().get(0).selected;
                            albumHolder.loadImage(coverPath);
                        }
                    } else {
                        String coverPath = ((ClubModel_Image) albumList.get(position)).getAll_imgpath().get(0).path;
                        boolean coverSelected = ((ClubModel_Image) albumList.get(position)).getAll_imgpath().get(0).selected;
                        albumHolder.loadImage(coverPath);
                    }
                } else {
                    Glide.with(ClubGalleryApplication.instance).clear(albumHolder.imageView);
                    albumHolder.imageView.setImageDrawable(null);
                }

                // Only entries flagged pinned, as built by the constructor's pin step, show the
                // pin icon.
                if (((ClubModel_Image) this.albumList.get(position)).isPined()) {
                    albumHolder.action_pin.setVisibility(View.VISIBLE);
                } else {
                    albumHolder.action_pin.setVisibility(View.GONE);
                }

                // Binding normalises the map: a missing or false entry is written back as false,
                // and a true entry stays true and sets anySelected. After a row is bound, its
                // folder therefore always has a key.
                if (selectionMap.containsKey(((ClubModel_Image) albumList.get(position)).getStr_folder()) && (boolean) selectionMap.get(((ClubModel_Image) albumList.get(position)).getStr_folder())) {
                    selectionMap.put(((ClubModel_Image) albumList.get(position)).getStr_folder(), true);
                    albumHolder.layout_selection.setVisibility(View.VISIBLE);
                    anySelected = true;
                } else {
                    selectionMap.put(((ClubModel_Image) albumList.get(position)).getStr_folder(), false);
                    albumHolder.layout_selection.setVisibility(View.GONE);
                }


                // Failures in the highlight or text steps are only logged, so the click listeners
                // below are still attached.
                try {
                    String txtFolderName = ((ClubModel_Image) albumList.get(position)).getStr_folder();
                    Log.d("TAG@@@", "txtFolderName : " + txtFolderName + " : " + highlightedFolderName);
                    // A match shows the card; any other row sets it INVISIBLE, which keeps the
                    // card's space in the layout.
                    if (txtFolderName != null && txtFolderName.equals(highlightedFolderName)) {
                        if (albumHolder.highlightCard != null) {
                            albumHolder.highlightCard.setVisibility(View.VISIBLE);
                            highlighted = true;
                        }
                        Log.d("TAG@@@", "Highlighting VISIBLE : " + txtFolderName);
                    } else {
                        if (albumHolder.highlightCard != null) {
                            albumHolder.highlightCard.setVisibility(View.INVISIBLE);
                            highlighted = false;
                        }
                        Log.d("TAG@@@", "Highlighting GONE : " + txtFolderName);
                    }



                    albumHolder.txtFolderName.setText(((ClubModel_Image) albumList.get(position)).getStr_folder());
                    // The count is the number of image entries, for example 12 images gives "12
                    // Items".
                    albumHolder.txtFolderSize.setText(((ClubModel_Image) albumList.get(position)).getAll_imgpath().size() + " Items");


                } catch (Exception e) {
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }


                // Both listeners sit on the image view only and keep the position fixed at bind
                // time, so rows must be rebound after albumList changes for the position to stay
                // current.
                albumHolder.imageView.setOnClickListener(new ClubAdapterClickListener(this, position, albumHolder, 1));
                albumHolder.imageView.setOnLongClickListener(new AdapterLongClickListener(this, position, albumHolder, 0));
            }
        } else if (holder instanceof ClubHolderAdsView) {
            ClubHolderAdsView adsHolder = (ClubHolderAdsView) holder;


            // Ad slots map by fixed position: 5 uses slot 0, 11 slot 1 and 17 slot 2. An ad marker
            // at any other position gets nothing bound. A failed lookup or display, such as an
            // index beyond pendingItems, is logged and leaves the ad container empty.
            if (position == 5) {
                if (adEnabled[0]) {
                    try {
                        Data currentAd = (Data) ClubUtil.pendingItems.get(adIndexes[0]);
                        ClubUtil.showNativeAd(adsHolder.layoutAdsContainer, currentAd);
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }

            } else if (position == 11) {
                if (adEnabled[1]) {
                    try {
                        Data currentAd = (Data) ClubUtil.pendingItems.get(adIndexes[1]);
                        ClubUtil.showNativeAd(adsHolder.layoutAdsContainer, currentAd);
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }

            } else if (position == 17) {
                if (adEnabled[2]) {
                    try {
                        Data currentAd = (Data) ClubUtil.pendingItems.get(adIndexes[2]);
                        ClubUtil.showNativeAd(adsHolder.layoutAdsContainer, currentAd);
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Compact album rows get a square container of half the screen width, for example 1080 px
        // gives 540 by 540. Standard rows keep their layout's size. Ad rows are a third of the
        // screen height tall and half its width wide, for example 1080 by 2340 gives 540 wide and
        // 780 tall. Any other viewType returns null.
        RecyclerView.ViewHolder vh = null;
        final View itemView;
        int imgHeight, imgWidth;
        imgHeight = screenWidth;
        imgWidth = screenWidth;

        if (viewType == MAIN_VIEW && layoutStyle.equals("compact")) {
            itemView = TextHelper.inflateLayout(parent, R.layout.club_row_albums_items_compact, parent, false);
            vh = new Holder(itemView);
            ((Holder) vh).layout_img_container.getLayoutParams().height = imgHeight / 2;
            ((Holder) vh).layout_img_container.getLayoutParams().width = imgWidth / 2;

        } else if (viewType == MAIN_VIEW) {
            itemView = TextHelper.inflateLayout(parent, R.layout.club_row_albums_main_items, parent, false);
            vh = new Holder(itemView);
        } else if (viewType == NULL_VIEW) {
            itemView = TextHelper.inflateLayout(parent, R.layout.row_ads_view, parent, false);
            vh = new ClubHolderAdsView(itemView);
            ((ClubHolderAdsView) vh).layout_row.getLayoutParams().height = screenHeight / 3;
            ((ClubHolderAdsView) vh).layout_row.getLayoutParams().width = screenWidth / 2;
        }

        return vh;
    }

}
