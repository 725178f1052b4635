/*
 * Shows a horizontal strip of filter thumbnails and passes the user's pick on to a listener.
 * onCreateView builds the list with a fresh filters list and adapter, then hands this fragment and
 * the static sourceBitmap to a TaskRunnable on a new thread. Thumbnail taps arrive through the
 * adapter's listener interface and are relayed to listener.
 */
package com.brilevia.gallery.fragment;

import Gallery.TaskRunnable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubThumbnailsAdapter;
import com.brilevia.gallery.utility.ClubSpacesItemDecoration;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;

public class ClubFiltersListFragment 
        extends Fragment 
        implements ClubThumbnailsAdapter.ThumbnailsAdapterListener {
    public ClubThumbnailsAdapter thumbnailsAdapter;
    /**
     * Static and read when the view is created, so it has to be assigned before the fragment's
     * view is built.
     */
    public static Bitmap sourceBitmap;
    /**
     * Set from outside; while it is null, filter selections are dropped.
     */
    public FiltersListFragmentListener listener;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    public ArrayList filters = new ArrayList<>();

    public interface FiltersListFragmentListener {
        void onFilterSelected(Filter filter);
    }

    public ClubFiltersListFragment(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rooView = inflater.inflate(R.layout.fragment_club_filters_list, container, false);
        ButterKnife.bind(this, rooView);

        // A new list on each view creation, shared with the adapter built on the next line.
        filters = new ArrayList<>();
        thumbnailsAdapter = new ClubThumbnailsAdapter(requireActivity(), filters, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 4 dp converted to pixels and truncated by the int cast; at a density of 2.0 this gives
        // 8.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        ClubSpacesItemDecoration decoration = new ClubSpacesItemDecoration();
        decoration.spacing = space;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(thumbnailsAdapter);

        // Builds the filter thumbnails off the main thread
        TaskRunnable taskRunnable = new TaskRunnable(27, this, sourceBitmap);
        new Thread(taskRunnable).start();


        return rooView;
    }
    @Override
    public void onFilterSelected(Filter filter) {
        if (listener != null) {
            listener.onFilterSelected(filter);
        }
    }
}
