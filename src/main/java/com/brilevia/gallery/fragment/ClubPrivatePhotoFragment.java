/*
 * Hosts the private media screen: a ViewPager with a photos tab and a videos tab, whose tab strip
 * lives in the hosting activity. onCreateView binds the pager, replaces the action bar title with
 * a custom view, and fills a ClubTabViewPagerAdapter with the two child fragments and their
 * titles. It then attaches the activity's tabs_private strip to the pager. Pressing home calls
 * returnToMore, which undoes that activity setup and shows the MORE screen. The host must be a
 * ClubHomeGallery, because requireActivity() is cast to that type.
 */
package com.brilevia.gallery.fragment;

import Gallery.EmptyPageChangeListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubTabViewPagerAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;

import java.util.Objects;

public class ClubPrivatePhotoFragment extends Fragment implements ClubMyKeyEventListener {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.private_club_photo_fragment, container, false);
        // Binding must come before tabPrivatePager is read below, because the field stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, rootView);
        // requireNonNull throws at once if the activity has no support action bar, instead of
        // failing later on a null.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        LayoutInflater mInflater = LayoutInflater.from(requireActivity());
        // Inflated with a null parent, so the view is not attached to anything; setCustomView
        // below places it in the action bar.
        @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.
            custom_club_actionbar, null);
        AppCompatTextView mTitleTextView = mCustomView.findViewById(R.id.txt_title_ac);
        mTitleTextView.setText(requireActivity().getResources().
            getString(R.string.private_img));
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setCustomView(mCustomView);

        Fragment privateVideoFragment;
        // getChildFragmentManager makes the two tab fragments children of this fragment, so they
        // follow its lifecycle.
        ClubTabViewPagerAdapter adapterHi = new
            ClubTabViewPagerAdapter(getChildFragmentManager());
        Fragment pictureFragment = new ClubPhotosPrivateFolderFragment();
        // fragments and titles are filled in matching order, so index 0 is Photos and index 1 is
        // Videos.
        adapterHi.fragments.add(pictureFragment);
        adapterHi.titles.add("Photos");
        privateVideoFragment = new ClubVideosPrivateFolderFragment();
        adapterHi.fragments.add(privateVideoFragment);
        adapterHi.titles.add("Videos");
        ViewPager viewPager = this.tabPrivatePager;
        viewPager.setAdapter(adapterHi);
        ((ClubHomeGallery) requireActivity()).tabs_private.setVisibility(View.VISIBLE);
        ((ClubHomeGallery) requireActivity()).tabs_private.setupWithViewPager(this.tabPrivatePager);
        this.tabPrivatePager.addOnPageChangeListener(new EmptyPageChangeListener());

        return rootView;
    }

    /**
     * setHasOptionsMenu is called here and again in onCreate. Either call is enough for this
     * fragment to receive the menu callbacks below.
     */
    public ClubPrivatePhotoFragment() {
        setHasOptionsMenu(true);
    }

    @BindView(R.id.private_viewpager)
    ViewPager tabPrivatePager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreateView. Returning true marks the
        // click as handled.
        if (item.getItemId() == android.R.id.home) {
            returnToMore();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Clearing before calling super removes menu items that were already added before this
        // callback.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Reverses onCreateView's changes to the activity. It hides the private tab strip, restores
     * the bottom navigation and checks its More item, then switches to the MORE fragment, passing
     * null as the second argument.
     */
    public final void returnToMore() {
        ((ClubHomeGallery) requireActivity()).tabs_private.setVisibility(View.GONE);
        ((ClubHomeGallery) requireActivity()).navView.setVisibility(View.VISIBLE);
        ((ClubHomeGallery) requireActivity()).navView.getMenu().
            findItem(R.id.navigation_more).setChecked(true);
        ((ClubHomeGallery) requireActivity()).
            showFragment(ClubFragmentPosition.MORE, null);
    }
}
