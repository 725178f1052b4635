/*
 * Hosts a pager of private videos for one entry of ClubUtil.recentImages. onCreateView turns the
 * host's action bar into a custom bar with delete, edit and share buttons and hides the host's
 * private tabs. It also reads "position", which entry to show, and "pos", which page to open.
 * onResume builds the pager adapter from that entry's pathList when none is set and otherwise only
 * refreshes it. The host must be a ClubHomeGallery with a support action bar; copyFile is a static
 * byte-copy helper.
 */
package com.brilevia.gallery.fragment;

import Gallery.EmptyPageChangeListener;
import Gallery.VideoPagerClickListener;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubPrivateVideoPagerAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.utility.ClubUtil;
import com.brilevia.gallery.root.vision.ClubViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class ClubPrivateVideosPagerFragment extends Fragment implements ClubMyKeyEventListener {
    public View rootView;
    public TextView titleText;
    public ImageView deleteButton, editButton, shareButton;
    /**
     * Page selected when the adapter is first set.
     */
    public int pos;
    public ClubViewPager viewPager;
    public ClubPrivateVideoPagerAdapter pagerAdapter;
    public SQLiteDatabase database;

    /**
     * Default for both arguments when they are absent.
     */
    public static final int INITIAL_INDEX = 0;
    public String filePath;
    /**
     * Index into ClubUtil.recentImages whose pathList feeds the adapter.
     */
    public int position;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public ClubPrivateVideosPagerFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.club_view_photo_fragment, container, false);
        ((AppCompatActivity) Objects.requireNonNull(requireActivity())).getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((AppCompatActivity) Objects.requireNonNull(requireActivity())).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) Objects.requireNonNull(requireActivity())).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) Objects.requireNonNull(requireActivity())).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);

        ((ClubHomeGallery) Objects.requireNonNull(requireActivity())).tabs_private.setVisibility(View.GONE);
        LayoutInflater inflater1 = LayoutInflater.from(requireActivity());
        // Inflated without a parent; setCustomView below attaches it to the action bar.
        View customView = inflater1.inflate(R.layout.custom_club_actionbar, null);

        titleText = customView.findViewById(R.id.txt_title_acc);
        deleteButton = customView.findViewById(R.id.img_delete_vp);
        editButton = customView.findViewById(R.id.img_edit_vp);
        shareButton = customView.findViewById(R.id.img_share_vp);
        editButton.setImageResource(R.drawable.ic_unlocked);
        titleText.setText("");
        ((AppCompatActivity) Objects.requireNonNull(requireActivity())).getSupportActionBar().setCustomView(customView);
        // Of the custom bar's sections, only the pager's action row is shown; the plain and
        // multi-select layouts are hidden.
        customView.findViewById(R.id.layout).setVisibility(View.GONE);
        customView.findViewById(R.id.layout_multiselect_img).setVisibility(View.GONE);
        customView.findViewById(R.id.layout_vp_actionbar).setVisibility(View.VISIBLE);
        viewPager = rootView.findViewById(R.id.vp_photos);
        ((ImageView) rootView.findViewById(R.id.btn_favourite)).setVisibility(View.GONE);

        Bundle bundle = getArguments();
        // getArguments must not be null here or this line throws.
        position = bundle.getInt("position", INITIAL_INDEX);
        pos = bundle.getInt("pos", INITIAL_INDEX);

        // Each button gets the same listener class with this fragment and its own index: 0 delete,
        // 1 edit, 2 share.
        deleteButton.setOnClickListener(new VideoPagerClickListener(this, 0));
        editButton.setOnClickListener(new VideoPagerClickListener(this, 1));
        shareButton.setOnClickListener(new VideoPagerClickListener(this, 2));
        viewPager.addOnPageChangeListener(new EmptyPageChangeListener());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(requireActivity());
        // The adapter is built whenever the pager has none. Later resumes only refresh it. If the
        // lookup fails, the error is logged and the pager stays empty, so the next resume tries again.
        if (!requireActivity().isFinishing() && (pagerAdapter == null || viewPager.getAdapter() == null)) {
            try {
                // Pages are handed to the activity's support FragmentManager, not this fragment's
                // child manager.
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                // A shrunken list gives IndexOutOfBoundsException and a null list or entry gives
                // NullPointerException.
                pagerAdapter = new ClubPrivateVideoPagerAdapter(fragmentManager, ClubUtil.recentImages.get(position).pathList);
                viewPager.setAdapter(pagerAdapter);
                // Called after setAdapter, since the pager has no pages to select before that.
                viewPager.setCurrentItem(pos);
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
            }
        } else if (pagerAdapter != null) {
            try {
                pagerAdapter.notifyDataSetChanged();
            } catch (IllegalStateException e) {

                Log.e("TAG@@@", "IllegalStateException : " + e.getMessage());
            }
        }
    }

    /**
     * Copies in 1024-byte chunks. A 2500-byte file is written as 1024, 1024 and 452 bytes. dest is
     * overwritten, and errors are logged and passed on, so callers keep the source when the copy
     * fails.
     */
    public static void copyFile(File source, File dest) throws IOException {
        // try-with-resources closes both streams, even when a read or write throws.
        try(
                InputStream is = new FileInputStream(source);
                OutputStream os = new FileOutputStream(dest);) {

            byte[] buffer = new byte[1024];
            int length;
            // The loop stops when read returns -1 at end of stream.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (IOException e) {
            Log.e("TAG@@@", "IOException : " + e.getMessage());
            throw e;
        }
    }
}
