/*
 * Shows the images in ClubUtil.favoriteImages in a full-screen pager with a carousel preview strip
 * below it, and keeps a Google Drive GoogleApiClient for the account name saved in
 * ClubPrefFavourite. onCreateView runs first: it sets up the action bar, reads the starting
 * "position" argument and wires both pagers. It also tries to build the client, and opens the
 * account picker (request 121) when no account is stored. onActivityResult saves the picked
 * account and rebuilds the client. onResume then gives the main pager a fresh adapter each time,
 * and that adapter shares pageViewMap with the static setPageBackground. Once connected,
 * onConnected runs ClubFinderCreateFolder; the delete menu item reconnects to get there, and
 * onPause disconnects.
 */
package com.brilevia.gallery.fragment;

import Gallery.DriveConnectionFailedListener;
import Gallery.DrivePageChangeListener;
import Gallery.FolderCallback;
import Gallery.FragmentPageListener;
import Gallery.TextHelper;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubGoogleDriveImagePagerAdapter;
import com.brilevia.gallery.adapter.ClubPreviewDrivePageAdapter;
import com.brilevia.gallery.model.ClubModelDriveImage;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUtil;
import com.brilevia.gallery.root.vision.ClubViewPager;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

/**
 * Fragment that is also the connection callback of every client it builds, so a successful connect
 * always ends in onConnected below.
 */
public class ClubGoogleDrivePagerFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks {


    public static final int DEFAULT_FLAG = 0;
    public ClubGoogleDriveImagePagerAdapter imagePagerAdapter;
    public View rootView;
    public ClubViewPager viewPager;
    /**
     * Index into ClubUtil.favoriteImages, taken from the "position" argument and used as the
     * starting page of both pagers.
     */
    public int currentPosition = 0;
    public FolderCallback imageListener, previewListener;
    public ClubPreviewDrivePageAdapter previewPagerAdapter;
    public ViewPager previewPager;
    public View loadingView, emptyView, currentPageView;
    public DriveId driveId = null;
    public int retryCount = 0, previousPosition = 0, pageState = 0, selectedPosition = 0, displayedPosition = 0;
    public Dialog dialog;
    /**
     * Raw map handed to the preview adapter; it is final, so the same map lives as long as the
     * fragment.
     */
    public final HashMap previewCache = new HashMap();
    /**
     * Null until buildGoogleApiClient succeeds, and replaced by a new instance on each later
     * success.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Chooses the page colour in setPageBackground: true gives white, false gives black.
     */
    public boolean lightBackground = true;
    public ClubGoogleDrivePagerFragment() {
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items that the activity or other fragments put in the menu, so only
        // club_menu_gd items show.
        menu.clear();
        inflater.inflate(R.menu.club_menu_gd, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireActivity throws IllegalStateException if the fragment is not attached.
        Context context = requireActivity();
        // A new adapter on every resume, with zoom and paging off and lastPosition at 0.
        ClubGoogleDriveImagePagerAdapter adapter = new ClubGoogleDriveImagePagerAdapter();
        adapter.pagingEnabled = false;
        adapter.zoomEnabled = false;
        adapter.lastPosition = 0;
        new HashMap<>();
        adapter.context = context;
        adapter.imageList = ClubUtil.favoriteImages;
        adapter.imageClickListener = imageListener;
        // Hands over the fragment's own pageViewMap; setPageBackground reads page views from this
        // same map by position.
        adapter.imageViewsByPosition = pageViewMap;
        adapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imagePagerAdapter = adapter;
        // viewPager is only assigned in onCreateView, which the lifecycle runs before onResume;
        // setting a new adapter resets the page, so currentPosition is restored next.
        viewPager.setAdapter(imagePagerAdapter);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public ImageView favouriteButton;


    /**
     * Page views keyed by pager position, filled through the main pager adapter.
     */
    public final HashMap<Integer, View> pageViewMap=new HashMap<>();
    public RelativeLayout previewLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.club_view_photo_fragment, container, false);
        rootView = inflater.inflate(R.layout.club_view_photo_fragment, container, false);
        // Needs an AppCompatActivity host with a support action bar; otherwise the cast or
        // requireNonNull throws here.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        LayoutInflater m_inflater =
                LayoutInflater.from(requireActivity());
        @SuppressWarnings("ConstantConditions")
        View m_view = m_inflater.inflate(R.layout.
                custom_club_actionbar, null);
        TextView mTitleTextView =
                m_view.findViewById(R.id.txt_title_acc);

        mTitleTextView.setText("");

        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(m_view);
        View parent = m_view.findViewById(R.id.layout);

        // The inner layout of the custom bar is hidden, which leaves the bar showing only the back
        // arrow.
        parent.setVisibility(View.GONE);

        // Throws NullPointerException when the fragment has no arguments; a missing "position" key
        // gives 0.
        currentPosition = getArguments().getInt("position");
        favouriteButton = rootView.findViewById(R.id.btn_favourite);
        previewLayout = rootView.findViewById(R.id.layout_preview_viewpager);
        favouriteButton.setVisibility(View.GONE);

        // If no account is stored or building fails, opens the account picker limited to
        // "com.google" accounts; the pick comes back as request 121.
        if (!buildGoogleApiClient()) {
            startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, true, null, null, null, null), 121);
        }

        viewPager = rootView.findViewById(R.id.vp_photos);

        previewPager = rootView.findViewById(R.id.preview_viewpager);

        // Puts the host window into full screen; the flag is set on the activity, not on this
        // fragment's view.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageListener = new FolderCallback(this);

        previewListener = new FolderCallback(this);

        // Uses the same favoriteImages list as the main pager, so preview position n and main
        // position n show the same image.
        previewPagerAdapter = new ClubPreviewDrivePageAdapter(requireActivity(), ClubUtil.favoriteImages, previewListener, previewCache);
        previewPager.setAdapter(previewPagerAdapter);
        previewPager.setCurrentItem(currentPosition);

        // With clipping off, neighbouring pages can draw outside their slots for the carousel;
        // three pages are kept alive on each side.
        previewPager.setClipChildren(false);
        previewPager.setPageMargin(requireActivity().getResources().getDimensionPixelOffset(R.dimen.pager_margin));
        previewPager.setOffscreenPageLimit(3);

        // carousel offset of 250dp, converted to pixels
        Context context = getContext();
        ClubUtil.CarouselEffectTransformer transformer = new ClubUtil.CarouselEffectTransformer();
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0, 250 * 2.0 +
        // 0.5 = 500.5 gives 500 px; at 1.5 it gives 375.
        transformer.translationFactor = (int) (250.0F * context.getResources().getDisplayMetrics().density + 0.5F);
        previewPager.setPageTransformer(false, transformer);
        viewPager.addOnPageChangeListener(new FragmentPageListener(this));

        previewPager.addOnPageChangeListener(new DrivePageChangeListener(this));

        return rootView;
    }




    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.opt_set_pic:
                // The item shown by the main pager is cast to ClubModelDriveImage, and its path is
                // used as a local file.
                File fd = new File(((ClubModelDriveImage) ClubUtil.favoriteImages.get(viewPager.getCurrentItem())).path);

                // FileProvider throws IllegalArgumentException if the file lies outside the paths
                // set up for this authority.
                Uri uri = FileProvider.getUriForFile(requireActivity(), "com.brilevia.gallery.provider", fd);
                // ACTION_ATTACH_DATA lets the user choose an app that takes the image, for example
                // as wallpaper or a contact photo.
                Intent attachIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                attachIntent.setDataAndType(uri, "image/*");
                attachIntent.putExtra("mimeType",
                        "image/*");
                // Without the read grant, the receiving app could not open the content URI.
                attachIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(attachIntent, "Set as:"));
                return true;


            case R.id.opt_share:
                fd = new File(((ClubModelDriveImage) ClubUtil.favoriteImages.get(viewPager.getCurrentItem())).path);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");

                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        requireActivity(),
                        "com.brilevia.gallery.provider", fd));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                return true;

            case R.id.opt_delete:

                // Delete needs both a network and an existing client. It drops the old connection,
                // builds a new client and connects it, so the work goes on in onConnected.
                if (ClubUtil.isInternetAvailable(requireActivity())) {
                    if (googleApiClient != null) {
                        googleApiClient.disconnect();

                        if (buildGoogleApiClient()) {
                            // Connects the new instance just made by buildGoogleApiClient, not the
                            // one that was disconnected above.
                            googleApiClient.connect();

                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getContext(), "First Sign In With Google Drive.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }



                return true;
        }
        // Items other than the three handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds, but does not connect, a client with the Drive API and its file and app-folder scopes
     * for the stored account. It returns false when no account name is stored or the builder
     * throws, and true otherwise.
     */
    public boolean buildGoogleApiClient() {

        if (ClubPrefFavourite.getUsername(getContext()) != null) {

            try {
                googleApiClient = new GoogleApiClient.Builder(getContext())
                        .addApi(Drive.API)
                        .addScope(Drive.SCOPE_FILE)
                        .addScope(Drive.SCOPE_APPFOLDER)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(new DriveConnectionFailedListener(this,3))
                        .setAccountName(ClubPrefFavourite.getUsername(getContext()))
                        .build();
            } catch (Exception e) {

                TextHelper.logError(e, new StringBuilder("Exception"), "GoogleDrvieerror");
                return false;
            }

            return true;
        } else {


            return false;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 121: {
                // data can be null here; the account name already stored, if any, is then kept.
                if (data != null) {
                    if (data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) != null) {
                        ClubPrefFavourite.setUsername(getContext(), data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                    }
                }

                // Rebuilds the client for the account just saved; nothing here connects it.
                boolean isConnect = buildGoogleApiClient();

                if (isConnect) {
                    Log.e("GoogleDriveActivity", "not connect------");
                }
                break;
            }
            case 212: {

                // Only on RESULT_OK does the current client connect, which leads to onConnected.
                if (resultCode == Activity.RESULT_OK) {
                    if (googleApiClient != null) {
                        googleApiClient.connect();
                    }
                } else {
                    Log.e("GoogleDriveActivity", "not connect");
                }
                break;

            }

            default:
                break;
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Runs the folder task on the connected client, with a new FolderCallback bound to this
        // fragment.
        ClubFinderCreateFolder createFolder = new ClubFinderCreateFolder(googleApiClient, new FolderCallback(this));



        createFolder.execute();
    }

    /**
     * Static helper that colours the page view at position. If the map has no view for it,
     * currentPageView becomes null and the colour call throws; that exception is caught and
     * printed, so the page is just skipped.
     */
    public static void setPageBackground(ClubGoogleDrivePagerFragment playerFragment,int position) {
        try {

            playerFragment.currentPageView =  playerFragment.pageViewMap.get(position);

            if (playerFragment.lightBackground) {
                playerFragment.currentPageView.setBackgroundColor(Color.WHITE);
            } else {
                playerFragment.currentPageView.setBackgroundColor(Color.BLACK);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onConnectionSuspended(int i) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Disconnects only a connected client; the object is kept, so the delete path can still
        // find it after a resume.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }
}
