/*
 * Shows photo folders in a RecyclerView, with a separator row wherever the list holds null. The
 * constructor copies the items and orders them by the sort setting that the hosting
 * ClubHomeGallery stores under key "0". It then moves pinned folders forward and publishes a copy
 * to ClubGalleryApplication.items, which may get the searched folder written into slot 0. Binding
 * reads and normalizes the shared checkedFolders map and sets anySelected. updateSelectionState
 * later clears that flag when nothing is checked and reports it to the long-press listener. The
 * static selectedFolder, set through updateFolder, picks the highlighted row.
 */
package com.brilevia.gallery.adapter;

import Gallery.ClubPathDateComparator;
import Gallery.ClickDispatcher;
import Gallery.ComparatorByKind;
import Gallery.DirectionalComparator;
import Gallery.ImageSortComparator;
import Gallery.PhotoActionHandler;

import android.app.Activity;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClubPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final OnItemClickListener itemClickListener;
    public final ActionListener actionListener;
    /**
     * Folder name to checked flag; the caller's map is stored as is, so the caller and this
     * adapter see the same entries.
     */
    public final Map<String, Boolean> checkedFolders;
    /**
     * Set to true while a checked row is bound; only updateSelectionState sets it back to false.
     */
    public boolean anySelected = false;
    public final ClubOnLongPressPhoto longPressListener;
    /**
     * Static, so every adapter instance highlights the same folder name.
     */
    public static String selectedFolder;

    /**
     * Entries are ClubModel_Image objects or null; a null entry is drawn as the separator row
     * (view type 1).
     */
    public ArrayList items;

    /**
     * The activity must be a ClubHomeGallery, or the cast below throws ClassCastException. One
     * PhotoActionHandler type serves as item-click, long-press and action listener.
     */
    public ClubPhotosAdapter(
            FragmentActivity activity,
            ArrayList items, HashMap checkedFolders,
            PhotoActionHandler itemClickListener, String selectedFolder,
            PhotoActionHandler longPressedListener, PhotoActionHandler actionListener,
            ArrayList pinFolder) {
        this.activity = activity;
        this.longPressListener = longPressedListener;
        this.items = new ArrayList(items);
        this.checkedFolders = checkedFolders;
        this.actionListener = actionListener;
        ClubHomeGallery mainActivity = (ClubHomeGallery) activity;
        // A null result means no sort setting has been saved, so each folder's paths get the
        // locale-aware sort. Otherwise entry 0 picks the sort key and entry 1 the direction. For
        // example, {"action_radio_date","action_radio_asc"} runs sortByDate, while a date setting
        // with any other direction runs sortByLocale.
        if (mainActivity.databaseHelper.getSortData("0") == null) {
            sortByLocale();
        } else {
            String[] sortSettings = mainActivity.databaseHelper.getSortData("0");
            if (sortSettings[0].equals("action_radio_date")) {
                if (sortSettings[1].equals("action_radio_asc")) {
                    String searchText = ClubUtil.searchText;
                    sortByDate();
                } else {
                    String searchText = ClubUtil.searchText;
                    sortByLocale();
                }
            } else if (sortSettings[0].equals("action_radio_size")) {
                if (sortSettings[1].equals("action_radio_asc")) {
                    String searchText = ClubUtil.searchText;
                    // Size settings reorder the folders themselves, unlike the two date branches,
                    // which reorder only the paths inside each folder.
                    Collections.sort(this.items, new DirectionalComparator(true, 1));
                } else {
                    String searchText = ClubUtil.searchText;
                    Collections.sort(this.items, new DirectionalComparator(false, 1));
                }
            } else {
                if (sortSettings[1].equals("action_radio_asc")) {
                    String searchText = ClubUtil.searchText;
                    this.items.sort(new ComparatorByKind(15));
                } else {
                    String searchText = ClubUtil.searchText;
                    this.items.sort(new ComparatorByKind(16));
                }
            }
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.itemClickListener = itemClickListener;
        // Captured before pinning; each move removes one entry and adds one, so the size, and with
        // it this loop bound, stays the same.
        int itemCount = items.size();
        // Move pinned folders to the positions given by the pin list
        if (pinFolder != null && !pinFolder.isEmpty()) {
            // Pins are handled in list order. Each matching folder is replaced by a fresh copy
            // that keeps only its name and paths, is flagged pinned, and is inserted at the pin's
            // index. Example: items [A,B,C] with pins [C] gives [C,A,B].
            for (int pinIndex = 0; pinIndex < pinFolder.size(); pinIndex++) {
                for (int j = 0; j < itemCount; j++) {
                    if (this.items.get(j) != null && pinFolder.get(pinIndex).equals(((ClubModel_Image) this.items.get(j)).getStr_folder())) {
                        ClubModel_Image pinnedFolder = new ClubModel_Image();
                        pinnedFolder.setStr_folder(((ClubModel_Image) this.items.get(j)).getStr_folder());
                        pinnedFolder.setPined(true);
                        pinnedFolder.setAll_imgpath(((ClubModel_Image) this.items.get(j)).getAll_imgpath());
                        this.items.remove(j);
                        // Math.min caps the index at the list size, so a pin index past the end
                        // appends: with 2 entries left after removal, pin index 5 inserts at 2.
                        this.items.add(Math.min(pinIndex, this.items.size()), pinnedFolder);
                    }
                }
            }
        }
        // The search step below changes only this published copy; the adapter's own items keep the
        // pinned order.
        ClubGalleryApplication.items = new ArrayList(this.items);
        // Put the searched folder at the first position
        if (!ClubUtil.searchText.isEmpty()) {
            if (!ClubGalleryApplication.items.isEmpty()) {
                for (int itemIndex = 0; itemIndex < ClubGalleryApplication.items.size(); itemIndex++) {
                    if (ClubGalleryApplication.items.get(itemIndex) != null) {
                        if (((ClubModel_Image) ClubGalleryApplication.items.get(itemIndex)).getStr_folder().equals(ClubUtil.searchText)) {
                            ClubModel_Image searchedImage = new ClubModel_Image();
                            searchedImage.setStr_folder(((ClubModel_Image) ClubGalleryApplication.items.get(itemIndex)).getStr_folder());
                            searchedImage.setPined(((ClubModel_Image) ClubGalleryApplication.items.get(itemIndex)).isPined());
                            searchedImage.setAll_imgpath(((ClubModel_Image) ClubGalleryApplication.items.get(itemIndex)).getAll_imgpath());
                            if (!ClubGalleryApplication.items.isEmpty()) {
                                ClubGalleryApplication.items.set(0, searchedImage);
                            } else {
                                ClubGalleryApplication.items.add(0, searchedImage);
                            }
                            // Cleared after a hit, so the next adapter built does not repeat the
                            // move; a miss leaves the text in place.
                            ClubUtil.searchText = "";
                            break;
                        }
                    }
                }
            } else {
                Log.e("TAG", "al_menuAds is empty, no items to modify.");
            }
        }

    }

    /**
     * Counts entries whose folder maps to true in checkedFolders, skipping nulls and unknown
     * names. Only a count of zero resets anySelected and redraws every row; this method never sets
     * the flag to true. The listener is told the current flag in every case.
     */
    public void updateSelectionState() {
        int selectedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            ClubModel_Image image = (ClubModel_Image) items.get(i);
            if (image == null) continue;
            String folderName = image.getStr_folder();
            if (!checkedFolders.containsKey(folderName)) continue;

            boolean isSelected = checkedFolders.get(image.getStr_folder());
            if (isSelected) selectedCount++;
        }

        if (selectedCount == 0) {
            anySelected = false;
            notifyDataSetChanged();
        }
        longPressListener.onSelectionModeChanged(anySelected);
    }

    /**
     * Sorts the paths inside each folder with ClubPathDateComparator, using a "dd MMMM yyyy"
     * format in the default locale; the order of the folders is left as it is. Null folders and
     * null path lists are skipped.
     */
    public void sortByDate() {
        for (int i = 0; i < items.size(); i++) {
            ClubModel_Image folder = (ClubModel_Image) items.get(i);
            if (folder == null || folder.getAll_imgpath() == null) {
                continue;
            }

            ArrayList<ClubPath> imagePaths = folder.getAll_imgpath();
            ClubPathDateComparator comparator = new ClubPathDateComparator();
            comparator.dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            imagePaths.sort(comparator);
        }


    }

    /**
     * Reads the chosen language from SharedPref, resolves it to a Locale, and sorts each folder's
     * paths with ImageSortComparator(this, locale, 3). Null folders and null path lists are
     * skipped.
     */
    public void sortByLocale() {
        for (int i = 0; i < items.size(); i++) {
            ClubModel_Image folder = (ClubModel_Image) items.get(i);
            if (folder == null || folder.getAll_imgpath() == null) {
                continue;
            }
            String selectedLangCode = SharedPref.Companion.getInstance().getSelectedLanguage();
            Log.d("LocaleCheck", "Selected Language Code: " + selectedLangCode);
            Locale locale = ClubGalleryApplication.localeFromLanguage(selectedLangCode);
            Log.d("LocaleCheck", "Resolved Locale: " + locale);
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", locale);
                sdf.setLenient(false);
            } catch (Throwable e) {
                Log.e("DateFormatError", "Invalid locale fallback to ENGLISH", e);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            }

            // A failed sort is logged with the folder name, and the loop moves on to the next
            // folder.
            try {
                Collections.sort(folder.getAll_imgpath(), new ImageSortComparator(this, locale, 3));
            } catch (Throwable e) {
                Log.e("SortError", "Failed to sort folder: " + folder.getStr_folder(), e);
            }
        }

    }


    /**
     * Sets the shared highlight name and redraws every row, so the old highlight is hidden and the
     * new one shown in one pass.
     */
    public void updateFolder(String folderName) {
        Log.d("TAG@@@", "updateFolder: " + folderName);
        selectedFolder = folderName;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 1 for a null entry and 0 otherwise; onCreateViewHolder and onBindViewHolder use the
     * same codes.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Rows with a null folder name or the name "piksoAdsView" get no views set at all.
            if (position < items.size()) {
                Holder holder1 = (Holder) holder;
                ClubModel_Image image = (ClubModel_Image) items.get(position);
                Log.e("TAG", "getStrFolder: " + image.getStr_folder());
                if (image.getStr_folder() != null) {
                    if (!image.getStr_folder().equals("piksoAdsView")) {
                        if (image.getAll_imgpath() != null && !image.getAll_imgpath().isEmpty()) {
                            // For the "ClubGallery" and "All Photos" folders, while
                            // ClubViewAlbumActivity.hasNewImage is set, the thumbnail comes from
                            // ClubViewAlbumActivity.savedImagePath instead of the folder's first
                            // path.
                            if ((image.getStr_folder().equals("ClubGallery") || image.getStr_folder().equals("All Photos")) && ClubViewAlbumActivity.hasNewImage
                            ) {
                                String path = ClubViewAlbumActivity.savedImagePath;
                                boolean selected = (image.getAll_imgpath().get(0)).selected;
                                holder1.loadImage(path);

                            } else {
                                String path = (image.getAll_imgpath().get(0)).path;
                                boolean selected = (image.getAll_imgpath().get(0)).selected;

                                holder1.loadImage(path);
                            }
                        }

                        if (image.isPined()) {
                            holder1.action_pin.setVisibility(View.VISIBLE);
                        } else {
                            holder1.action_pin.setVisibility(View.GONE);
                        }
                        // Normalizes the map: every bound folder ends up with a key, true only if
                        // it was already true. Binding any checked row sets anySelected, but
                        // nothing here clears it.
                        if ((checkedFolders.containsKey(image.getStr_folder()) && checkedFolders.get(image.getStr_folder())
                        )) {
                            checkedFolders.put(image.getStr_folder(), true);
                            holder1.layout_selection.setVisibility(View.VISIBLE);
                            anySelected = true;
                        } else {
                            checkedFolders.put(image.getStr_folder(), false);
                            holder1.layout_selection.setVisibility(View.GONE);
                        }
                        // A null path list makes the size text throw; this is only logged, leaving
                        // the name set and the count text untouched.
                        try {
                            String txtFolderName = image.getStr_folder();

                            Log.d("TAG@@@", "txtFolderName : " + txtFolderName + " : " + selectedFolder);
                            if (txtFolderName != null && txtFolderName.equals(selectedFolder)) {

                                holder1.cvHighlight.setVisibility(View.VISIBLE);
                                Log.d("TAG@@@", "Highlighting VISIBLE : " + txtFolderName);
                            } else {
                                holder1.cvHighlight.setVisibility(View.INVISIBLE);
                                Log.d("TAG@@@", "Highlighting GONE : " + txtFolderName);
                            }
                            holder1.txtFolderName.setText(image.getStr_folder());
                            // Example: a folder with 12 paths shows "12 Items".
                            holder1.txtFolderSize.setText(image.getAll_imgpath().size() + " Items");
                        } catch (Exception e) {
                            Log.d("TAG@@@", "Exception : " + e.getMessage());
                        }
                        // Both listeners capture the position at bind time and are attached to the
                        // thumbnail only, not to the whole row.
                        holder1.imageView.setOnClickListener(new AdapterClickListener(position, 0, this, image, holder1));

                        holder1.imageView.setOnLongClickListener(new GroupLongClickListener(this, image, holder1, position));
                    }
                }
            }
        } else {
            if (getItemViewType(position) == 1) {
                TextViewHolder holder1 = (TextViewHolder) holder;
                // The separator's label forwards clicks through a ClickDispatcher built from
                // actionListener with code 21.
                holder1.label.setOnClickListener(new ClickDispatcher(actionListener, 21));
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate;
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates the folder row and fills its fields with ButterKnife.bind, which uses
        // ClubPhotosAdapter$Holder_ViewBinding. Every other type gets the separator layout.
        if (viewType == 0) {
            inflate = LayoutInflater.from(activity).inflate(R.layout.club_row_albums_main_items, parent, false);
            Holder holder = new Holder(inflate);
            ButterKnife.bind(holder, inflate);

            viewHolder = holder;
        } else {
            inflate = LayoutInflater.from(activity).inflate(R.layout.layout_more_album_separator, parent, false);

            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Margins set on RecyclerView.LayoutParams are in pixels, so these stay 10 px whatever
            // the screen density.
            layoutParams.topMargin = 10;
            layoutParams.bottomMargin = 10;

            inflate.setLayoutParams(layoutParams);

            TextViewHolder textViewHolder = new TextViewHolder(inflate);
            // The separator holder's label is looked up by hand, since that holder is not bound
            // through Butter Knife.
            textViewHolder.label = inflate.findViewById(R.id.tvViewAll);
            viewHolder = textViewHolder;

        }
        return viewHolder;
    }

    public interface ActionListener {
        void onActionClicked();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String path);
    }

    /**
     * Fields are package-private so the generated binding class in this package can assign and
     * clear them.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_folder_row)
        ImageView imageView;
        @BindView(R.id.txt_folder_name)
        TextView txtFolderName;
        @BindView(R.id.txt_folder_size)
        TextView txtFolderSize;
        @BindView(R.id.main_layout)
        LinearLayout mainLayout;
        @BindView(R.id.layout_img_container)
        RelativeLayout layout_img_container;
        @BindView(R.id.layout_selection)
        RelativeLayout layout_selection;
        @BindView(R.id.action_pin)
        AppCompatImageView action_pin;

        @BindView(R.id.cvHighlight)
        CardView cvHighlight;

        public Holder(View itemView) {
            super(itemView);
        }

        /**
         * A null path loads nothing, so a recycled holder keeps its previous image. Otherwise the
         * file is turned into a content URI with FileProvider, using the authority package name +
         * ".provider". Glide then loads it with ALL disk caching, first showing a thumbnail at 0.3
         * of full size.
         */
        public void loadImage(String path) {

            if (path != null) {
                File imgFile = new File(path);

                // FileProvider.getUriForFile throws IllegalArgumentException for a file outside
                // the provider's configured roots, and nothing here catches it.
                Uri contentUri = FileProvider.getUriForFile(
                        ClubGalleryApplication.instance,
                        ClubGalleryApplication.instance.getPackageName() + ".provider",
                        imgFile
                );


                Glide.with(ClubGalleryApplication.instance).load(contentUri).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.3f).into(imageView);

            }
        }
    }
}
