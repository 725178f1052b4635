/*
 * Shows one grid row per photo album, with native ad rows at fixed list positions. The main
 * constructor copies the album list, orders it by the sort choice stored through the owning
 * ClubViewAlbumActivity, moves pinned folders to the front and publishes a copy as
 * ClubGalleryApplication.albumList. getItemViewType splits rows into ad rows (0) and album rows
 * (1), and onCreateViewHolder sizes each kind from the screen size read in the constructor.
 * onBindViewHolder loads a thumbnail through Holder.loadImage, shows pins and the selected album,
 * or fills one of three ad slots from ClubUtil.pendingItems.
 */
package com.brilevia.gallery.adapter;

import Gallery.AlbumDeleteCallback;
import Gallery.ComparatorByKind;
import Gallery.DirectionalComparator;
import Gallery.ImageDateComparator;
import Gallery.ImageSortComparator;
import Gallery.TaggedDispatcher;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubImageEditActivity;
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
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public class ClubPhotosAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance of this adapter shares both arrays; slots 0, 1 and 2 are read when
     * the ad rows at positions 5, 11 and 17 are bound.
     */
    public static final int[] adPositions = new int[3]; // Index of the ad data for each ad slot
    public static final boolean[] adEnabled = new boolean[3]; // Whether each ad slot shows an ad
    /**
     * Filled from the display metrics in the main constructor and read only in onCreateViewHolder;
     * they stay 0 for an adapter built with the one-argument constructor.
     */
    public int screenWidth = 0, screenHeight = 0;
    public String layoutType;
    /**
     * Guards the one-time shift of selectedPosition in onBindViewHolder, so rebinding rows never
     * lowers it more than once.
     */
    public boolean adsShownOnce = false;
    public boolean viewAll = false;
    /**
     * A copy of the list passed in, so sorting and the pin reordering below do not reorder the
     * caller's list; the album objects themselves are shared, and their image lists are sorted in
     * place.
     */
    public ArrayList albums;
    public Activity activity;
    public OnItemClickListener itemClickListener;
    /**
     * Index of the highlighted album; when viewAll is false it can be lowered by one during
     * binding.
     */
    public int selectedPosition;
    public ClubOnLongPressPhoto longPressListener;

    public Map folderIndexMap;

    public ClubPhotosAlbumAdapter(ClubImageEditActivity activity) {
        new HashSet<>();
    }

    /**
     * The activity must be a ClubViewAlbumActivity, because it is cast to read the stored sort
     * order; any other activity throws ClassCastException here.
     */
    public ClubPhotosAlbumAdapter(Activity activity, boolean viewAll, ArrayList list, int selectedPosition, HashMap map,
            AlbumDeleteCallback listener, String layoutType, TaggedDispatcher dispatcher, ArrayList pinnedFolders) {
        new HashSet<>();
        this.activity = activity;
        this.viewAll = viewAll;
        this.layoutType = layoutType;
        this.albums = new ArrayList<>(list);
        this.selectedPosition = selectedPosition;
        // A null layout type becomes "", so the equals check in onCreateViewHolder can't throw and
        // falls through to the regular layout.
        if (layoutType == null) {
            this.layoutType = "";
        }
        ClubViewAlbumActivity albumActivity = (ClubViewAlbumActivity) activity;
        // With no stored sort choice, each album's images are ordered by ImageSortComparator, the
        // same path taken for a date sort that is not ascending.
        if (albumActivity.databaseHelper.getSortData("0") == null) {
            sortAllImagePaths();
        } else {
            // [0] = sort type, [1] = sort direction
            String[] sortOrder = albumActivity.databaseHelper.getSortData("0");
            // A date sort reorders the images inside each album, parsing dates as, for example,
            // "05 March 2021"; a size sort or any other type reorders the albums themselves.
            if (sortOrder[0].equals("action_radio_date")) {
                if (sortOrder[1].equals("action_radio_asc")) {
                    for (int i = 0; i < this.albums.size(); i++) {
                        ArrayList allImagePaths = ((ClubModel_Image) this.albums.get(i)).getAll_imgpath();
                        ImageDateComparator comparator = new ImageDateComparator();
                        comparator.dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                        allImagePaths.sort(comparator);
                    }
                } else {
                    sortAllImagePaths();
                }
            } else if (sortOrder[0].equals("action_radio_size")) {
                if (sortOrder[1].equals("action_radio_asc")) {
                    // DirectionalComparator gets true for ascending and false otherwise, with the
                    // same second argument 2 in both cases.
                    Collections.sort(this.albums, new DirectionalComparator(true, 2));
                } else {
                    Collections.sort(this.albums, new DirectionalComparator(false, 2));
                }
            } else if (sortOrder[1].equals("action_radio_asc")) {
                this.albums.sort(new ComparatorByKind(19));
            } else {
                this.albums.sort(new ComparatorByKind(20));
            }
        }
        // Screen size is read once here, so rows keep the sizes computed at construction even if
        // the window size changes later.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        this.itemClickListener = listener;
        int size = this.albums.size();
        // Move pinned folders to the front, in the order they were pinned
        if (pinnedFolders != null && !pinnedFolders.isEmpty()) {
            // placed counts the pins already moved, so each later match goes just after them and
            // pins keep the order of pinnedFolders.
            int placed = 0;
            for (int i = 0; i < pinnedFolders.size(); i++) {
                for (int k = 0; k < size; k++) {
                    if (((String) pinnedFolders.get(i)).equals(((ClubModel_Image) this.albums.get(k)).getStr_folder())) {
                        // A new model carries the pin flag, so the original album object is left
                        // unchanged.
                        ClubModel_Image image = new ClubModel_Image();
                        image.setStr_folder(((ClubModel_Image) this.albums.get(k)).getStr_folder());
                        image.setPined(true);
                        image.setAll_imgpath(((ClubModel_Image) this.albums.get(k)).getAll_imgpath());
                        // Removing then inserting keeps the list size, so size stays valid for k;
                        // for example, pinned ["Camera"] with albums [A, Camera, B] gives
                        // remove(1) = [A, B], then add(0, copy) = [Camera, A, B] and placed
                        // becomes 1.
                        this.albums.remove(k);
                        this.albums.add(placed++, image);
                    }
                }
            }
        }
        // The shared list is taken after sorting and pinning, so other screens see the same order
        // as this adapter.
        ClubGalleryApplication.albumList = new ArrayList<>(this.albums);
        // When a search term matches a folder name, a copy of that album is written into index 0
        // of the shared list only, not into this adapter's albums, and the term is reset to "" so
        // a later adapter does not repeat it.
        if (!ClubUtil.searchText.isEmpty()) {
            for (int i = 0; i < ClubGalleryApplication.albumList.size(); i++) {
                ClubModel_Image current = (ClubModel_Image) ClubGalleryApplication.albumList.get(i);
                if (current.getStr_folder().equals(ClubUtil.searchText)) {
                    ClubModel_Image image = new ClubModel_Image();
                    image.setStr_folder(current.getStr_folder());
                    image.setPined(current.isPined());
                    image.setAll_imgpath(current.getAll_imgpath());
                    ClubGalleryApplication.albumList.set(0, image);
                    ClubUtil.searchText = "";
                    // The return ends the constructor at the first match, so later albums with the
                    // same name are not checked.
                    return;
                }
            }
        }
    }

    /**
     * Sorts each album's image list in place with ImageSortComparator, which is handed this
     * adapter; album order is left unchanged.
     */
    public void sortAllImagePaths() {
        for (int i = 0; i < albums.size(); i++) {
            Collections.sort(((ClubModel_Image) albums.get(i)).getAll_imgpath(), new ImageSortComparator(this));
        }
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // An album whose folder name is exactly "piksoAdsView" is treated as an ad slot and
            // gets view type 0.
            if (((ClubModel_Image) this.albums.get(position)).getStr_folder().equals("piksoAdsView")) {
                return 0;
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Album rows need a non-null folder name that is not the ad marker; a Holder with a null
        // name is left as it was.
        if ((holder instanceof Holder) && ((ClubModel_Image) this.albums.get(position)).getStr_folder() != null && !((ClubModel_Image) this.albums.get(position)).getStr_folder().equals("piksoAdsView")) {
            Holder holder1 = (Holder) holder;
            // An album with no images never calls loadImage, so its thumbnail is cleared instead.
            if (((ClubModel_Image) this.albums.get(position)).getAll_imgpath() != null && !((ClubModel_Image) this.albums.get(position)).getAll_imgpath().isEmpty()){
                Log.e("TAG", "onBindViewHolder:newImage... "+ ClubViewAlbumActivity.hasNewImage );
                Log.e("TAG", "onBindViewHolder:getStr_folder... "+((ClubModel_Image) this.albums.get(position)).getStr_folder() );
                Log.e("TAG", "onBindViewHolder:equals... "+((((ClubModel_Image) this.albums.get(position)).getStr_folder().equals("ClubGallery") || ((ClubModel_Image) this.albums.get(position)).getStr_folder().equals("All Photos")) && ClubViewAlbumActivity.hasNewImage) );

                // For the "ClubGallery" and "All Photos" albums, while
                // ClubViewAlbumActivity.hasNewImage is set, the thumbnail comes from
                // savedImagePath instead of the album's first image.
                if ((((ClubModel_Image) this.albums.get(position)).getStr_folder().equals("ClubGallery") || ((ClubModel_Image) this.albums.get(position)).getStr_folder().equals("All Photos")) && ClubViewAlbumActivity.hasNewImage) {
                    boolean selected = ((ClubModel_Image) this.albums.get(position)).getAll_imgpath().get(0).selected;
                    holder1.loadImage(ClubViewAlbumActivity.savedImagePath);
                } else {
                    TextHelper.logErrorAppend(new StringBuilder("onBindViewHolder:getPath..photoalbum.. "), ((ClubModel_Image) this.albums.get(position)).getAll_imgpath().get(0).path, "TAG");
                    // Other albums use the path of the first image as the thumbnail, so the image
                    // order chosen in the constructor decides which picture is shown.
                    String path = ((ClubModel_Image) this.albums.get(position)).getAll_imgpath().get(0).path;
                    boolean selected = ((ClubModel_Image) this.albums.get(position)).getAll_imgpath().get(0).selected;
                    holder1.loadImage(path);
                }
            } else {
                // Clearing the Glide request stops a recycled row from later showing a thumbnail
                // still loading for the album it showed before.
                Glide.with(ClubGalleryApplication.instance).clear(holder1.imageView);
                holder1.imageView.setImageDrawable(null);
            }
            // Visibility is set in both branches because holders are recycled and would keep a
            // previous row's pin icon.
            if (((ClubModel_Image) this.albums.get(position)).isPined()) {
                holder1.action_pin.setVisibility(View.VISIBLE);
            } else {
                holder1.action_pin.setVisibility(View.GONE);
            }
            try {
                holder1.txtFolderName.setText(((ClubModel_Image) this.albums.get(position)).getStr_folder());
                // The count is the number of image paths, for example "12 Items"; a null image
                // list throws here and is logged, leaving the name already set.
                holder1.txtFolderSize.setText(((ClubModel_Image)
                        this.albums.get(position)).getAll_imgpath().size() + " Items");

            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
            Log.e("TAG@@@", "isViewAll : " + viewAll);
            // In view-all mode the position is compared as is, with no ad offset.
            if (viewAll) {
                if (selectedPosition == position) {
                    holder1.layout_img_container.setBackgroundResource(R.drawable.language_selected);
                    Log.e("TAG@@@", "txtFolderName :111... " + ((ClubModel_Image) this.albums.get(position)).getStr_folder());
                } else {
                    holder1.layout_img_container.setBackgroundResource(R.drawable.language_deselected);
                }
            } else {
                // The first bind with selectedPosition at 5 or more lowers it by one and sets
                // adsShownOnce, so, for example, 7 becomes 6 once and stays 6 on later binds.
                if (selectedPosition >= 5 && !adsShownOnce) {
                    selectedPosition = selectedPosition - 1;
                    adsShownOnce = true;
                }
                if (selectedPosition == position) {
                    holder1.layout_img_container.setBackgroundResource(R.drawable.language_selected);
                    Log.e("TAG@@@", "txtFolderName :222... " + ((ClubModel_Image) this.albums.get(position)).getStr_folder());
                } else {
                    holder1.layout_img_container.setBackgroundResource(R.drawable.language_deselected);
                }
            }

            // The listener is built with this row's position and holder; the last argument 2 is
            // passed through to ClubAdapterClickListener.
            holder1.imageView.setOnClickListener(new ClubAdapterClickListener(ClubPhotosAlbumAdapter.this, position, holder1, 2));

        } else if (holder instanceof ClubHolderAdsView) {

            ClubHolderAdsView holder2 = (ClubHolderAdsView) holder;

            int[] positions = adPositions;
            boolean[] enabled = adEnabled;

            // Fixed ad positions
            if (position == 5 ) {
                // Each ad slot is drawn only when its adEnabled flag is set; ad holders at any
                // other position, or with the flag off, are left unbound.
                if (enabled[0]) {
                    try {
                        // adPositions holds an index into ClubUtil.pendingItems; a missing index
                        // or an element that is not Data throws, is logged, and leaves the slot
                        // empty.
                        Data data = (Data) ClubUtil.pendingItems.get(positions[0]);
                        ClubUtil.showNativeAd(holder2.layoutAdsContainer, data);
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
            }  else if (position == 11) {
                if (enabled[1]) {
                    try {
                        Data data = (Data) ClubUtil.pendingItems.get(positions[1]);
                        ClubUtil.showNativeAd(holder2.layoutAdsContainer, data);
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
            }  else if (position == 17) {
                if (enabled[2]) {
                    try {
                        Data data = (Data) ClubUtil.pendingItems.get(positions[2]);
                        ClubUtil.showNativeAd(holder2.layoutAdsContainer, data);
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Local copies of the sizes read in the constructor; every new holder is sized from the
        // same values.
        final int screenWidth = this.screenWidth;
        final int screenHeight = this.screenHeight;

        // In the compact layout the image container is made square at half the screen width, for
        // example 540 by 540 pixels on a 1080-pixel-wide screen.
        if (i == 1 && layoutType.equals("compact")) {
            View inflate2 = TextHelper.inflateLayout(viewGroup, R.layout.club_row_albums_items_compact, viewGroup, false);
            Holder holder = new Holder(inflate2);
            holder.layout_img_container.getLayoutParams().height = screenWidth / 2;
            holder.layout_img_container.getLayoutParams().width = screenWidth / 2;
            return holder;
        } else if (i == 1) {
            View inflate2 = TextHelper.inflateLayout(viewGroup, R.layout.club_row_albums_items, viewGroup, false);
            return new Holder(inflate2);
        } else if (i == 0) {
            View inflate2 = TextHelper.inflateLayout(viewGroup, R.layout.row_ads_view, viewGroup, false);
            ClubHolderAdsView adsHolder = new ClubHolderAdsView(inflate2);
            // Ad rows take a third of the screen height and half its width, for example 800 by 540
            // pixels on a 1080 by 2400 screen.
            adsHolder.layout_row.getLayoutParams().height = screenHeight / 3;
            adsHolder.layout_row.getLayoutParams().width = screenWidth / 2;
            return adsHolder;
        }
        // Any view type other than 0 or 1 returns null, though getItemViewType only ever returns
        // those two.
        return null;
    }

    /**
     * Receives the position and an image path when an album is chosen.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String imagePath);
    }

    /**
     * View fields are filled by ButterKnife.bind through the generated binding class, so they are
     * set as soon as the constructor returns.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.action_pin)
        AppCompatImageView action_pin;
        @BindView(R.id.img_folder_row)
        ImageView imageView;
        @BindView(R.id.layout_img_container)
        RelativeLayout layout_img_container;
        @BindView(R.id.layout_selection)
        RelativeLayout layout_selection;
        @BindView(R.id.main_layout)
        LinearLayout mainLayout;
        @BindView(R.id.txt_folder_name)
        TextView txtFolderName;
        @BindView(R.id.txt_folder_size)
        TextView txtFolderSize;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null path leaves the image view as it was, which on a recycled holder may still show
         * the previous album's picture.
         */
        public void loadImage(String imagePath) {
            if (imagePath != null) {

                File imageFile = new File(imagePath);

                // The file is loaded through a content URI whose authority is the package name
                // plus ".provider"; getUriForFile throws IllegalArgumentException for a file
                // outside the provider's configured paths. Glide caches both the original and the
                // resized image on disk and first shows a preview at 30 percent of the target
                // size.
                Uri imageUri = FileProvider.getUriForFile(
                        ClubGalleryApplication.instance,
                        ClubGalleryApplication.instance.getPackageName() + ".provider",
                        imageFile
                );

                // Load the image with Glide
                ((RequestBuilder) Glide.with(ClubGalleryApplication.instance).load(imageUri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.3f)
                        .into(this.imageView);
            }

        }

    }


}
