/*
 * Shows one private folder, chosen by the position argument from ClubUtil.pinnedImages, in a
 * three-column grid with a multi-select action bar. Selection lives in selectedItems, which is
 * shared with ClubPrivateAllPhotosAdapter. updateSelectionState recounts it, sets the title, and
 * hides the delete, copy and check icons once nothing is selected. The up arrow clears the
 * selection while the copy icon is visible, and otherwise returns to the private tab.
 * ClubUtil.pinnedImages must hold an entry at position before the view is created.
 */
package com.brilevia.gallery.fragment;

import Gallery.ActionCallback;
import Gallery.GalleryClickRouter;
import Gallery.SelectClickListener;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubPrivateAllPhotosAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubModelHideImg;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ClubPrivateAllPhotosFragment extends Fragment implements ClubMyKeyEventListener {

    public static final int defaultPosition = 0;
    @BindView(R.id.rv_photos)
    RecyclerView recyclerView;
    /**
     * Index into ClubUtil.pinnedImages, read from the arguments in onCreateView.
     */
    public int position;
    public SQLiteDatabase database;
    public TextView titleView;
    public ImageView deleteIcon, copyIcon, checkIcon;
    public View rootView;

    /**
     * Keys are item indexes into the folder's videoList. Only values equal to Boolean.TRUE count
     * as selected, so entries reset to false stay in the map.
     */
    public final HashMap selectedItems = new HashMap<>();
    public final boolean[] selectionMode = {false};
    public int selectedCount = 0;
    public GalleryClickRouter clickListener;


    /**
     * The same flag is also set in onCreate; either call lets onOptionsItemSelected receive the up
     * item.
     */
    public ClubPrivateAllPhotosFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Recounts the selection from the map. Example: with 5 items and {0:true, 2:false, 4:true,
     * 7:true}, the count is 2, because key 7 lies outside the loop. The title becomes "2 Selected"
     * with a close icon. A count of 0 leaves multi-select mode, restores the back arrow, hides the
     * three icons and resets the title.
     */
    public final void updateSelectionState(ArrayList<ClubModelHideImg> pinnedImages) {
        int selectedCount = 0;
        for (int i = 0; i < pinnedImages.get(position).videoList.size(); i++) {
            if (selectedItems.containsKey(i) && Boolean.TRUE.equals(selectedItems.get(i))) {
                selectedCount++;
            }
        }
        titleView.setText(selectedCount + " Selected");
        this.selectedCount = selectedCount;
        if (selectedCount != 0) {
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close);
            return;
        }
        // This is a static flag, so clearing it affects every adapter instance.
        ClubPrivateAllPhotosAdapter.multiSelectMode = false;
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
        copyIcon.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        checkIcon.setVisibility(View.GONE);
        titleView.setText(requireActivity().getString(R.string.private_img));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_club_photo_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // These calls, and the tabs_private cast below, need a ClubHomeGallery host with a support
        // action bar; requireNonNull or the cast throws otherwise.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
        ((ClubHomeGallery) this.requireActivity()).tabs_private.setVisibility(View.GONE);


        final View actionBarView = LayoutInflater.from(this.requireActivity()).inflate(R.layout.custom_club_actionbar, null);

        titleView = actionBarView.findViewById(R.id.txt_title_acc);
        deleteIcon = actionBarView.findViewById(R.id.img_delete);
        copyIcon = actionBarView.findViewById(R.id.img_copy);
        checkIcon = actionBarView.findViewById(R.id.img_check);
        // The copy icon shows the ic_unlocked drawable.
        copyIcon.setImageResource(R.drawable.ic_unlocked);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(actionBarView);

        // Swaps the plain title layout for the multi-select one, so the title and icons found
        // above are the ones on screen.
        actionBarView.findViewById(R.id.layout).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.layout_multiselect_img).setVisibility(View.VISIBLE);
        // getArguments must be non-null; if the key is absent, getInt returns 0.
        position = getArguments().getInt("position");
        clickListener = new GalleryClickRouter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter gets the same selectedItems map that updateSelectionState reads, so marks
        // made by the adapter show up in the count.
        adapter = new ClubPrivateAllPhotosAdapter(requireActivity(), ClubUtil.pinnedImages, position, clickListener, selectedItems, new ActionCallback(this, 25));
        recyclerView.setAdapter(adapter);


        deleteIcon.setOnClickListener(new SelectClickListener(this, 0));
        copyIcon.setOnClickListener(new SelectClickListener(this, 1));
        checkIcon.setOnClickListener(new SelectClickListener(this, 2));
        return rootView;
    }


    public ClubPrivateAllPhotosAdapter adapter;

    /**
     * Copies in 1024-byte chunks. A 2500-byte file is written as 1024, 1024 and 452 bytes. Errors
     * are printed and passed on, so the caller keeps src when the copy fails; dst may be partial.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out;
            try {
                // The finally block below does not yet cover in at this point, so in is closed
                // here before rethrowing.
                out = new FileOutputStream(dst);
            } catch (FileNotFoundException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buf = new byte[1024];
                while (true) {
                    int len = in.read(buf);
                    // read returns -1 at end of stream, and with a non-empty buffer it does not
                    // return 0, so the loop ends only there.
                    if (len <= 0) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                // Runs whether the loop finishes or throws, so both streams are closed either way.
                out.close();
                in.close();
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            throw e2;
        } catch (IOException e3) {
            e3.printStackTrace();
            throw e3;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            // A visible copy icon is taken as the sign of select mode. Setting every entry to
            // false makes the count 0, so updateSelectionState leaves the mode, and the grid
            // redraws. Otherwise the host switches to the private tab.
            if (copyIcon.getVisibility() == View.VISIBLE) {
                for (Object key : selectedItems.keySet()) {
                    selectedItems.put(key, false);
                }
                updateSelectionState(ClubUtil.pinnedImages);
                adapter.notifyDataSetChanged();
                return true;
            } else {
                ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                return true;
            }
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Callbacks for a tap and a long press on a grid item, each given the item's position.
     */
    public interface RecyclerClickSingle {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
