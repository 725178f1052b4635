package com.brilevia.gallery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;

/**
 * One page of the recycle-bin preview: shows the binned file named by the "path" argument (a
 * video shows its frame). int_items is the page's zoom state, flipped by a double tap.
 */
public class ClubRecyclebibPrevFragment extends Fragment {
    public int int_items;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preview_club_image, container, false);
        ImageView image = view.findViewById(R.id.preview_image);
        Glide.with(this).load(requireArguments().getString("path")).into(image);
        return view;
    }
}
