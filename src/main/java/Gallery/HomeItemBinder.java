/*
 * Binds one ClubAllImage into a ClubVHItems row when run, for one of two adapters chosen by mode.
 * It loads the image with Glide, sets the shared-element transition name and binds the adapter's
 * item at the given position. It then restores the row's selection look from the adapter's
 * name-keyed map and installs the click and long-click listeners. Selection state is shared with
 * the adapter: each run writes TRUE or FALSE back for the item's name, and a selected row also
 * records its position in a second adapter map.
 */
package Gallery;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.adapter.AdapterLongClickListener;
import com.brilevia.gallery.adapter.ClubAdapterClickListener;
import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.adapter.ClubHomeListRecentAdapter;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubAllImage;

import java.util.Map;

public final class HomeItemBinder implements Runnable {
    public final RecyclerView.Adapter adapter;
    public final ClubAllImage image;
    public final ClubVHItems holder;
    /**
     * 0 selects the ClubHomeListAdapter path and any other value selects
     * ClubHomeListRecentAdapter; the adapter must be of that type, or the cast throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * Index into the adapter's own list (items or images), read through get(position) several
     * times, so it must be in range for that list.
     */
    public final int position;

    public HomeItemBinder(RecyclerView.Adapter adapter, ClubAllImage clubAllImage, ClubVHItems clubVHItems, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.image = clubAllImage;
        this.holder = clubVHItems;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (mode) {
            case 0:
                ClubHomeListAdapter clubHomeListAdapter = (ClubHomeListAdapter) adapter;
                // Calling getClass() on the cast adapter throws NullPointerException right away if
                // the adapter is null.
                clubHomeListAdapter.getClass();
                TextHelper.logErrorAppend(new StringBuilder("TYPE_ITEM LOCATION: ").append(image.thumbnail).append(" : "), image.name, "TAG@@@");
                // Glide loads the image's name, not its thumbnail; the thumbnail only goes into
                // the message built just above.
                Glide.with(clubHomeListAdapter.activity.getApplicationContext()).load(image.name).into(holder.imageView);
                holder.imageView.setTransitionName("sharedElement");
                holder.bindImage(clubHomeListAdapter.items.get(position));
                Map selectionMap = clubHomeListAdapter.selectionMap;
                // A row counts as selected only when its name is present and mapped to TRUE; a
                // missing key, FALSE or null takes the else branch.
                if (selectionMap.containsKey(clubHomeListAdapter.items.get(position).name) && Boolean.TRUE.equals(selectionMap.get(clubHomeListAdapter.items.get(position).name))) {
                    holder.rlayout.setSelected(true);
                    selectionMap.put(clubHomeListAdapter.items.get(position).name, Boolean.TRUE);
                    // A selected row also records its position, keyed by index, in the adapter's
                    // headerMap.
                    clubHomeListAdapter.headerMap.put(Integer.valueOf(position), Boolean.TRUE);
                    holder.layout_selection.setVisibility(View.VISIBLE);
                } else {
                    holder.rlayout.setSelected(false);
                    holder.layout_selection.setVisibility(View.GONE);
                    // Writing FALSE here means every name that has been bound has an entry in the
                    // map afterwards.
                    selectionMap.put(clubHomeListAdapter.items.get(position).name, Boolean.FALSE);
                }
                // The click listener also gets the holder and takes code 9 here and 10 on the
                // recent path, while the long-click listener is a different class on each path.
                holder.imageView.setOnClickListener(new ClubAdapterClickListener(clubHomeListAdapter, position, holder, 9));
                holder.imageView.setOnLongClickListener(new SelectionLongClickListener(clubHomeListAdapter, position, 1));
                return;
            default:
                ClubHomeListRecentAdapter clubHomeListRecentAdapter = (ClubHomeListRecentAdapter) adapter;
                clubHomeListRecentAdapter.getClass();
                TextHelper.logErrorAppend(new StringBuilder("TYPE_ITEM LOCATION: ").append(image.thumbnail).append(" : "), image.name, "TAG@@@");
                Glide.with(clubHomeListRecentAdapter.activity.getApplicationContext()).load(image.name).into(holder.imageView);
                holder.imageView.setTransitionName("sharedElement");
                holder.bindImage(clubHomeListRecentAdapter.images.get(position));
                Map selectedMap = clubHomeListRecentAdapter.selectedMap;
                if (selectedMap.containsKey(clubHomeListRecentAdapter.images.get(position).name) && Boolean.TRUE.equals(selectedMap.get(clubHomeListRecentAdapter.images.get(position).name))) {
                    holder.rlayout.setSelected(true);
                    selectedMap.put(clubHomeListRecentAdapter.images.get(position).name, Boolean.TRUE);
                    clubHomeListRecentAdapter.extraMap.put(Integer.valueOf(position), Boolean.TRUE);
                    holder.layout_selection.setVisibility(View.VISIBLE);
                } else {
                    holder.rlayout.setSelected(false);
                    holder.layout_selection.setVisibility(View.GONE);
                    selectedMap.put(clubHomeListRecentAdapter.images.get(position).name, Boolean.FALSE);
                }
                holder.imageView.setOnClickListener(new ClubAdapterClickListener(clubHomeListRecentAdapter, position, holder, 10));
                holder.imageView.setOnLongClickListener(new AdapterLongClickListener(clubHomeListRecentAdapter, position, holder, 5));
                return;
        }
    }
}
