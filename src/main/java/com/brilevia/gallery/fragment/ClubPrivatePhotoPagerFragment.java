/*
 * Shows the images in ClubUtil.pinnedImages one per page, starting at the page given by the "pos"
 * argument, under a custom action bar with share, delete and unlock buttons. onCreateView binds
 * the views, sets up the action bar and attaches listeners that hold this fragment. Each time the
 * fragment resumes, onResume builds a fresh ClubPrivatePhotoPagerAdapter and gives it the shared
 * viewMap, the argument position and the page callback. updateCurrentView reads viewMap to set
 * currentView for a page, and copyFile is a separate static helper.
 */
package com.brilevia.gallery.fragment;

import Gallery.PagerPageChangeListener;
import Gallery.TextHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubPrivatePhotoPagerAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;
import com.brilevia.gallery.root.vision.ClubViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Objects;

public class ClubPrivatePhotoPagerFragment extends Fragment implements ClubMyKeyEventListener {
    public ClubPrivatePhotoPagerAdapter pagerAdapter;
    /**
     * Raw map shared with every adapter as imageViews. updateCurrentView looks pages up in it by
     * their boxed Integer position.
     */
    public final HashMap viewMap = new HashMap();
    public int lastPage = 0;
    public int pageCount = 0;
    public int selectedIndex = 0;
    /**
     * Set to 0 in the static block, and used as the fallback when the "position" argument is
     * missing.
     */
    public static final int DEFAULT_INDEX;
    public View currentView;
    /**
     * Created in onCreateView and handed to each adapter in onResume, which relies on onCreateView
     * having run first in the fragment lifecycle.
     */
    public PrivatePhotoPagerListener pageCallback;
    public int position;
    public int selectedPosition;
    public View rootView;
    public TextView titleText;
    public SQLiteDatabase database;
    public ClubDatabaseHelper databaseHelper;

    @BindView(R.id.vp_photos)
    ClubViewPager pager;
    @BindView(R.id.btn_favourite)
    ImageView mFavImg;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.club_view_photo_fragment, container, false);
        ButterKnife.bind(this, rootView);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        LayoutInflater mInflater = LayoutInflater.from(requireActivity());
        @SuppressLint("InflateParams") View v = mInflater.inflate(R.layout.
            custom_club_actionbar, null);


        View deleteImage;
        ImageView unlockImage;
        View shareImage;

        // The custom action bar layout is shared with other screens. The title starts empty, and
        // the edit button is reused for unlocking by swapping its icon.
        titleText = v.findViewById(R.id.txt_title_acc);
        deleteImage = v.findViewById(R.id.img_delete_vp);
        shareImage = v.findViewById(R.id.img_share_vp);
        unlockImage = v.findViewById(R.id.img_edit_vp);

        unlockImage.setImageResource(R.drawable.ic_unlocked);

        titleText.setText("");
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(v);


        // Hiding the general and multi-select sections and showing the pager section switches the
        // shared layout into its single-image mode.
        View viewid = v.findViewById(R.id.layout);
        viewid.setVisibility(View.GONE);

        View viewid2 = v.findViewById(R.id.layout_multiselect_img);
        viewid2.setVisibility(View.GONE);

        viewid2 = v.findViewById(R.id.layout_vp_actionbar);
        viewid2.setVisibility(View.VISIBLE);

        // The favourite button from the photo layout stays hidden on this screen.
        mFavImg.setVisibility(View.GONE);


        Bundle args = getArguments();
        // getArguments is dereferenced without a null check, so the fragment must be created with
        // arguments. A missing "pos" key reads as 0.
        this.position = args.getInt("position", DEFAULT_INDEX);
        this.selectedPosition = args.getInt("pos");

        pageCallback = new PrivatePhotoPagerListener(this);

        pager.addOnPageChangeListener(new PagerPageChangeListener(this));

        // Each button gets a PrivatePhotoPagerClickListener holding this fragment and its own
        // code: share 0, delete 1, unlock 2.
        shareImage.setOnClickListener(new PrivatePhotoPagerClickListener(this, 0));
        deleteImage.setOnClickListener(new PrivatePhotoPagerClickListener(this, 1));
        unlockImage.setOnClickListener(new PrivatePhotoPagerClickListener(this, 2));

        return rootView;
    }

    /**
     * The int position is boxed to Integer for the lookup, so it only matches keys stored as
     * Integer; an absent page leaves currentView null. A stored value that is not a View makes the
     * cast throw, which is caught and logged here instead of reaching the caller.
     */
    public static void updateCurrentView(ClubPrivatePhotoPagerFragment fragment, int position) {
        try {
            fragment.currentView = (View) fragment.viewMap.get(position);
        } catch (Exception e) {
           TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public ClubPrivatePhotoPagerFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }



    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on every resume, so ClubUtil.pinnedImages is read again each
        // time. All its fields are set before setAdapter, so the pager only ever sees a fully
        // configured adapter.
        Context context = requireActivity();
        ClubPrivatePhotoPagerAdapter adapter = new ClubPrivatePhotoPagerAdapter();
        adapter.swipeEnabled = false;
        adapter.clickEnabled = false;
        adapter.pageIndex = 0;
        adapter.context = context;
        adapter.items = ClubUtil.pinnedImages;
        adapter.position = this.position;
        adapter.setOnClick = this.pageCallback;
        adapter.imageViews = this.viewMap;
        adapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pagerAdapter = adapter;
        this.pager.setAdapter(this.pagerAdapter);
        // This must come after setAdapter, because a ViewPager with no adapter has no pages to
        // select.
        this.pager.setCurrentItem(this.selectedPosition);
    }


    /**
     * Copies src to dst in 1024-byte chunks, so a 2500-byte file is written as 1024, 1024 and 452
     * bytes. I/O failures are logged and passed on, so the caller keeps the source when the copy
     * fails.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out;
            try {
                // If the destination cannot be opened, the already open source stream is closed
                // before rethrowing, since the finally block below only covers the copy loop.
                out = new FileOutputStream(dst);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                Log.e("TAG@@@", "IOException : " + e.getMessage());
                throw e;
            } finally {
                // Runs on both success and failure, closing the destination before the source.
                out.close();
                in.close();
            }
        } catch (IOException e) {
            // An I/O error from the copy loop is logged twice, once in the inner catch and once
            // here, before it reaches the caller.
            Log.e("TAG@@@", "IOException : " + e.getMessage());
            throw e;
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
