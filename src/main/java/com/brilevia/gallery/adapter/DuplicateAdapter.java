/*
 * Shows a flat grid of ClubAllImage items whose name field holds the location to load, with
 * selection kept in a caller-supplied map keyed by name. The constructor groups the images by name
 * into imagesByPath, and binding loads the first image with the same name. Binding shows the
 * overlay from the map and writes an explicit flag back for each name. markSelected and
 * refreshSelectionState change or read that map and redraw. Clicks and long clicks go to listener
 * objects built from the position, the code 2, this adapter, the image and the holder.
 */
package com.brilevia.gallery.adapter;

import Gallery.DragSelectCallback;
import Gallery.DuplicateDeleteCallback;
import Gallery.LogHelper;
import Gallery.TextHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.model.ClubAllImage;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DuplicateAdapter extends RecyclerView.Adapter<DuplicateAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList images;
    public final Map selectionMap;
    public final ClubOnLongPressPhoto longPressPhotoListener;
    /**
     * Keyed by each image's name and built once in the constructor, so images added to the list
     * later are not in it.
     */
    public final HashMap<String, ArrayList<ClubAllImage>> imagesByPath;
    public boolean hasSelection;
    public final ClubOnLongPressSelection longPressSelectionListener;

    public DuplicateAdapter(FragmentActivity context, ArrayList images, HashMap selectionMap, DuplicateDeleteCallback longPressPhotoListener, DragSelectCallback longPressSelectionListener) {
        this.context = context;
        this.images = images;
        this.selectionMap = selectionMap;
        this.longPressPhotoListener = longPressPhotoListener;
        this.longPressSelectionListener = longPressSelectionListener;
        this.imagesByPath = new HashMap<>();
        Iterator it = images.iterator();
        while (it.hasNext()) {
            ClubAllImage image = (ClubAllImage) it.next();
            String name = image.name;
            // Images with the same name share one list in their original order, so three images
            // named n give n a list of three.
            if (!this.imagesByPath.containsKey(name)) {
                this.imagesByPath.put(name, new ArrayList());
            }
            ((ArrayList) this.imagesByPath.get(name)).add(image);
        }
    }

    /**
     * Counts images whose name maps to TRUE. Only a count of 0 clears hasSelection and redraws;
     * any other count leaves the flag as it was. The listener is told the current flag either way.
     */
    public final void refreshSelectionState() {
        int totalSelected = 0;
        for (int i = 0; i < this.images.size(); i++) {
            if (this.selectionMap.containsKey(((ClubAllImage) this.images.get(i)).name) && Boolean.TRUE.equals(this.selectionMap.get(((ClubAllImage) this.images.get(i)).name))) {
                totalSelected++;
            }
        }
        if (totalSelected == 0) {
            this.hasSelection = false;
            notifyDataSetChanged();
        }
        this.longPressPhotoListener.onSelectionModeChanged(this.hasSelection);
    }

    /**
     * Sets TRUE for every image with an equal name, so duplicates are selected together. With no
     * match the map is unchanged but all rows still redraw. hasSelection is not updated here.
     */
    public final void markSelected(String name)
    {
        for (ClubAllImage item : (ArrayList<ClubAllImage>) images) {
            if (item.name.equals(name)) {
                selectionMap.put(item.name, true);
            }
        }

        notifyDataSetChanged();

    }
    @Override
    public final int getItemCount() {

        // Logs on every call, and RecyclerView calls this often during layout.
        Log.d("ADAPTER","Before:...Returning item count: " + images.size());
        return images.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ViewHolder itemHolder = holder;

        // A position at or past the list size binds nothing, so the holder keeps its previous
        // content.
        if (position < this.images.size()) {
            ClubAllImage image = (ClubAllImage) this.images.get(position);
            TextHelper.logDebugInt("Binding item at: ",position,"ADAPTER_BIND");
            if (this.selectionMap.containsKey(image.name) && Boolean.TRUE.equals(this.selectionMap.get(image.name))) {
                itemHolder.layout_selection.setVisibility(View.VISIBLE);
                // Writing the flag back means every bound name ends up with an entry, so a missing
                // name becomes an explicit false.
                selectionMap.put(image.name, true);
            } else {
                selectionMap.put(image.name, false);
                itemHolder.layout_selection.setVisibility(View.GONE);
            }

            if (position >= 0 && position < this.images.size() ) {

                // A null name skips the load and logs a warning, leaving whatever image the
                // recycled view last showed.
                if (image.name != null) {
                    Glide.with(this.context).load(image.name).into(itemHolder.imageView);
                } else {
                    TextHelper.logWarnInt("ClubPath object or path string is null at position: ",position,"DuplicateAdapter");
                }
            } else {
                TextHelper.logWarnInt("List is null or position is out of bounds: ",position,"DuplicateAdapter");
            }

            // The first image in the same-name list has this same name, so this loads the same
            // location again. Glide cancels the earlier request on the view and keeps this one.
            CharSequence name = image.name;
            ArrayList sameNameImages = (ArrayList) this.imagesByPath.get(name);
            if (sameNameImages != null && !sameNameImages.isEmpty()) {
                Glide.with(context).load(((ClubAllImage) sameNameImages.get(0)).name).into(itemHolder.imageView);
            }

            // Both listeners capture the bind-time position, the image and the holder.
            itemHolder.imageView.setOnClickListener(new AdapterClickListener(position,2 , this, image, itemHolder));
            itemHolder.imageView.setOnLongClickListener(new GroupLongClickListener(position, 2,this,image, itemHolder));

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextHelper.inflateLayout(parent, R.layout.item_duplicate, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Fills the holder's @BindView fields through DuplicateAdapter$ViewHolder_ViewBinding
        // before the holder is returned for binding.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    /**
     * The fields are assigned by the generated binding class after construction, so none of them
     * can be used inside this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imageview)
        public SimpleDraweeView imageView;

        @BindView(R.id.layout_selection)
        public RelativeLayout layout_selection;


        @BindView(R.id.rlout_add)
        public RelativeLayout rlayout;

        @BindView(R.id.imgplay)
        public AppCompatImageView img_is_video;

        @BindView(R.id.layout_forvideo)
        public LinearLayout layout_forvideo;

        @BindView(R.id.txtvideo_duration)
        public AppCompatTextView txtvideo_duration;

        public ViewHolder(View view) {
            super(view);

        }
    }
}
