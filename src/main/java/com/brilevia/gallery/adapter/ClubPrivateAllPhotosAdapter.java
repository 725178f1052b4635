/*
 * Shows the hidden files of one folder as a grid with optional multi-selection. The folder is
 * chosen once by folderPosition, and every row reads that folder's videoList. onBindViewHolder
 * loads the file's thumbnail, sets click and long-click listeners, and in multi-select mode shows
 * a check mark from the shared selectionStates map keyed by row position.
 */
package com.brilevia.gallery.adapter;

import Gallery.ActionCallback;
import Gallery.PrivatePhotoHolder;
import Gallery.TextHelper;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubPrivateAllPhotosFragment;
import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.model.ClubModelHideImg;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubPrivateAllPhotosAdapter extends RecyclerView.Adapter<PrivatePhotoHolder> {
    /**
     * Static, so the multi-select state is shared by every instance and stays set after this
     * adapter is gone.
     */
    public static boolean multiSelectMode;
    public Context context;
    public final ClubRecyclerClick clickListener;
    public final ArrayList folders;
    public final int folderPosition;
    /**
     * The caller's map of row position to a selected flag; binding reads it and also writes an
     * entry for each row it binds.
     */
    public final Map selectionStates;
    public final ClubPrivateAllPhotosFragment.RecyclerClickSingle singleClickListener;

    public ClubPrivateAllPhotosAdapter(FragmentActivity activity, ArrayList arrayList, int i, ClubRecyclerClick ClubRecyclerClick, HashMap map, ActionCallback singleClickListener) {
        this.folders = arrayList;
        this.folderPosition = i;
        this.clickListener = ClubRecyclerClick;
        this.selectionStates = map;
        this.singleClickListener = singleClickListener;
    }

    @Override
    public int getItemCount() {
        // A folderPosition outside the folder list gives an empty grid instead of an exception.
        try {
            return ((ClubModelHideImg) this.folders.get(this.folderPosition)).videoList.size();
        } catch (IndexOutOfBoundsException unused) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final PrivatePhotoHolder holder, int i) {
        // Outside multi-select mode the check mark is always hidden, so a recycled row can't keep
        // one from before.
        if (!multiSelectMode) {
            holder.checkImage.setVisibility(View.GONE);
        }
        File file = new File((String) ((ClubModelHideImg) this.folders.get(this.folderPosition)).videoList.get(i));

        // getUriForFile throws IllegalArgumentException if the file is not under a path the
        // ".provider" authority serves.
        Uri imageUri = FileProvider.getUriForFile(
                ClubGalleryApplication.instance,
                ClubGalleryApplication.instance.getPackageName() + ".provider",
                file
        );
        Log.e("LLL_HIDE_IMAGE: ",imageUri+ "   HHHH  ");

        // Load the image with Glide
        Glide.with(ClubGalleryApplication.instance).load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.3f)
                .into(holder.image);

        // Tap and long press both get this position and holder, with the codes 11 and 6.
        holder.layout.setOnClickListener(new ClubAdapterClickListener(this, i, holder, 11));
        holder.layout.setOnLongClickListener(new AdapterLongClickListener(this, holder, i, 6));

        if (multiSelectMode) {
            // A missing entry counts as unselected and is written back as false, so after binding
            // every shown row has an entry; for example, with {3: true}, row 3 shows the check
            // mark and row 4 adds 4: false.
            if (this.selectionStates.containsKey(Integer.valueOf(i)) && ((Boolean) this.selectionStates.get(Integer.valueOf(i))).booleanValue()) {
                holder.layout.setSelected(true);
                this.selectionStates.put(Integer.valueOf(i), true);
                holder.checkImage.setVisibility(View.VISIBLE);
                holder.checkImage.setImageResource(R.drawable.check_mark);
            } else {
                holder.layout.setSelected(false);
                holder.checkImage.setVisibility(View.GONE);
                this.selectionStates.put(Integer.valueOf(i), false);
            }
        }
    }

    @Override
    public PrivatePhotoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row takes its image, its clickable container and its check-mark view from
        // club_view_allphotos by id.
        View inflateLayout = TextHelper.inflateLayout(viewGroup, R.layout.club_view_allphotos, viewGroup, false);
        PrivatePhotoHolder holder = new PrivatePhotoHolder(inflateLayout);
        holder.image = (ImageView) inflateLayout.findViewById(R.id.all_img);
        holder.layout = (RelativeLayout) inflateLayout.findViewById(R.id.layout_allimg);
        RelativeLayout relativeLayout = (RelativeLayout) inflateLayout.findViewById(R.id.progress_relative);
        holder.checkImage = (ImageView) inflateLayout.findViewById(R.id.check_uncheck_img);
        return holder;
    }
}
