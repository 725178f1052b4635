/*
 * Runs a cloud screen that either asks the user to sign in, signs in to Google Drive, or lists
 * files saved in the app's own Download folder. Which of these runs is chosen in onCreateView from
 * the static flags ClubUtil.isPaused and ClubUtil.isEnabled. Sign-in goes through the account
 * picker (request 121); onActivityResult saves the picked name, builds a GoogleApiClient for that
 * account and connects it. A RESULT_OK result for request 212 connects the existing client, and
 * onPause disconnects it. The saved username in ClubPrefFavourite and the shared list
 * ClubUtil.favoriteImages are state held outside this class.
 */
package com.brilevia.gallery.fragment;

import Gallery.ClickDispatcher;
import Gallery.CloudConnectionCallback;
import Gallery.DriveConnectionFailedListener;
import Gallery.ExceptionLogger;
import Gallery.TaggedDispatcher;
import Gallery.TextHelper;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubGoogleDriveImageAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.model.ClubModelDriveImage;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.util.Objects;

public class ClubCloudFragment extends Fragment implements ClubMyKeyEventListener {
    public static final int NO_FLAGS = 0;
    /**
     * Null until buildGoogleApiClient first succeeds, and replaced by a new client on each later
     * success; connected in startDriveSignIn and onActivityResult, and disconnected in onPause.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Created again on every onCreateView and passed to the adapter of the local-file branch.
     */
    public TaggedDispatcher thumbnailOptions;
    public ClubGoogleDriveImageAdapter driveAdapter;
    public RecyclerView recyclerView;
    public Button signInButton;
    public LinearLayout cloudLayout;
    public DriveId driveId = null;
    public boolean signInPending = false;
    public ProgressDialog progressDialog;

    public ClubCloudFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Offline shows a toast and does nothing else. With no saved account name, the first build
     * returns false and the picker opens instead. Otherwise the client is built a second time,
     * replacing the first, and only that second client is connected.
     */
    public final void startDriveSignIn() {
        if (ClubUtil.isInternetAvailable(requireContext())) {
            if (!buildGoogleApiClient()) {
                Log.e("GoogleDriveActivity", "startActivityForResult ");
                chooseAccount(this);
            } else if (googleApiClient != null) {
                // The client is rebuilt before connecting
                boolean connectionBuilt = buildGoogleApiClient();
                // False here means the second build threw, since the saved name was already
                // present for the first.
                if (connectionBuilt) {
                    Log.e("GoogleDriveActivity", "mGAC.connect ");
                    googleApiClient.connect();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the account chooser for the fragment (this screen's sign-in, and More's Google Drive
     * row).
     */
    public static void chooseAccount(Fragment fragment) {
        // Only accounts of type "com.google" are offered, and the true flag makes the picker
        // prompt even when a single account exists.
        Intent accountPickerIntent = AccountPicker.newChooseAccountIntent(
                null, null,
                new String[]{"com.google"}, true, null, null, null, null);
        // Request code 121 must match the case in the fragment's onActivityResult that hands the
        // result to saveAccount.
        fragment.startActivityForResult(accountPickerIntent, 121);
    }

    /**
     * The account chooser's result (request 121): the account is saved only when the picker
     * returned a name. Setting ClubUtil.isPaused makes the next onCreateView take the signed-in
     * branch.
     */
    public static void saveAccount(Context context, Intent data) {
        // A cancelled picker gives null data, so nothing is saved, no toast is shown and isPaused
        // is left as it was.
        if (data != null && data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) != null) {
            ClubPrefFavourite.setUsername(
                    context,
                    data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            );
            Toast.makeText(context, "Sign In successfully", Toast.LENGTH_SHORT).show();
            ClubUtil.isPaused = true;
        }
    }

    /**
     * Rebuilds ClubUtil.favoriteImages in place with one model per entry of <files dir>/Download/.
     * For example, an external files dir of /x/files gives the path /x/files/Download/. The list
     * is cleared before the directory check, so a missing folder leaves it empty.
     */
    public final void loadDownloadedImages() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            File tempFile = requireContext().getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, so the app's
            // internal files dir is used instead.
            if (tempFile == null) {
                tempFile = requireContext().getFilesDir();
            }
            stringBuilder.append(tempFile.getAbsolutePath());
            stringBuilder.append("/Download/");
            String tempPath = stringBuilder.toString();
            File file = new File(tempPath);
            ClubUtil.favoriteImages.clear();
            if (file.isDirectory()) {
                // Every entry is added, subdirectories included, in the order listFiles returns.
                // If listFiles returns null, the NullPointerException is caught below and the list
                // stays empty.
                for (File temp : file.listFiles()) {

                    ClubModelDriveImage md = new ClubModelDriveImage();
                    md.path = temp.getAbsolutePath();
                    ClubUtil.favoriteImages.add(md);
                }

            }
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }

    }

    /**
     * Returns false without touching googleApiClient when no account name is saved. If the builder
     * throws, the error is logged, false is returned and the previous client is kept. build() only
     * creates the client; connecting is left to the callers.
     */
    public final boolean buildGoogleApiClient() {
        if (ClubPrefFavourite.getUsername(requireContext()).isEmpty()) {
            return false;
        }
        try {
            googleApiClient = new GoogleApiClient.Builder(requireActivity())
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .addScope(Drive.SCOPE_APPFOLDER)
                    .addConnectionCallbacks(new CloudConnectionCallback(this))
                    .addOnConnectionFailedListener(new DriveConnectionFailedListener(this, 1))
                    .setAccountName(ClubPrefFavourite.getUsername(requireActivity()))
                    .build();
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception"), "GoogleDrvieerror");
            return false;
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 212, only RESULT_OK connects the current client; any other result just logs.
        switch (requestCode) {
            case 212:
                if (resultCode == Activity.RESULT_OK) {
                    if (googleApiClient != null) {
                        googleApiClient.connect();
                    }
                } else {
                    Log.e("GoogleDriveActivity", "not connect");

                }
                break;
            // resultCode is not checked, so a cancelled picker still reaches the build. That build
            // succeeds and connects if an account was saved earlier.
            case 121:
                saveAccount(getContext(), data);
                boolean connectionBuilt = buildGoogleApiClient();

                if (connectionBuilt) {
                    if (googleApiClient != null) {
                        googleApiClient.connect();
                    }
                }

                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Clears items added by the host activity or other fragments, so this screen shows no
        // options menu items.
        menu.clear();

        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cloud_club_fragment, container, false);
        // The host must be an AppCompatActivity with a support action bar; otherwise
        // requireNonNull throws here.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
        View actionBarView = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_club_actionbar, null);
        TextView title = actionBarView.findViewById(R.id.txt_title_ac);
        title.setText(requireActivity().getResources().getString(R.string.cloud));
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(actionBarView);
        // Hides two parts of the shared custom action bar layout, leaving the title visible.
        actionBarView.findViewById(R.id.layout).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.layout_multiselect_img).setVisibility(View.GONE);


        // Clears any fullscreen flag left by another screen, so the status bar shows again.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        recyclerView = rootView.findViewById(R.id.rv_cloud_photos);
        signInButton = rootView.findViewById(R.id.btn_google_signin);
        cloudLayout = rootView.findViewById(R.id.layout_cloud);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        thumbnailOptions = new TaggedDispatcher(1);
        // Three cases: isPaused false shows only the sign-in panel. isPaused true with isEnabled
        // shows the grid and starts Drive sign-in without setting an adapter. isPaused true
        // without isEnabled fills the grid from the local Download folder.
        if (ClubUtil.isPaused) {
            if (ClubUtil.isEnabled) {

                cloudLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // This build only checks that an account is saved; startDriveSignIn builds the
                // client again before connecting.
                boolean connectionBuilt = buildGoogleApiClient();
                if (connectionBuilt) {
                    startDriveSignIn();
                    Log.e("GoogleDriveActivity", "initConnectionDrive 77777777777");
                }
            } else {
                cloudLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                loadDownloadedImages();
                // The adapter is given the shared static list itself, which loadDownloadedImages
                // has just refilled.
                driveAdapter = new ClubGoogleDriveImageAdapter(getContext(), ClubUtil.favoriteImages, thumbnailOptions);
                recyclerView.setAdapter(driveAdapter);
            }
        } else {
            cloudLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


        signInButton.setOnClickListener(new ClickDispatcher(this, 24));
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The client is not reconnected on resume; a connection starts again only through
        // startDriveSignIn or onActivityResult.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
