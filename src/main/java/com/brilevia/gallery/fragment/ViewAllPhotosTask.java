/*
 * Runs one of two UI jobs for the all-photos fragment, picked by mode: 0 builds the day-grouped
 * list, and any other value deletes media. For mode 0, items holds the day groups given to
 * DaysGroupAdapter together with ClubUtil's synced media list and the fragment's selection and
 * header maps; for other modes, items holds content URIs to remove. Everything is reached through
 * the fragment's fields and requireActivity, which throws unless the fragment is attached, and the
 * view and Toast calls need the main thread.
 */
package com.brilevia.gallery.fragment;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.DaysGroupAdapter;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;

public final class ViewAllPhotosTask implements Runnable {
    public final int mode;
    public final ClubViewAllPhotosFragment fragment;
    public final ArrayList items;

    public ViewAllPhotosTask(ClubViewAllPhotosFragment fragment, ArrayList items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ClubViewAllPhotosFragment fragment = this.fragment;
        ArrayList items = this.items;

        switch (mode) {

            // Sets up the day-grouped list and scrolls to a pending image if one was requested
            case 0: {
                Log.e("TAG@@@", "tvDays : " + items.size());

                LinearLayoutManager layoutManager =
                    new LinearLayoutManager(
                        fragment.requireActivity()
                    );

                fragment.rv_days_photos.setLayoutManager(layoutManager);

                // Besides the groups, the adapter receives ClubUtil's synced media list and the
                // fragment's selection, date-selection and header-expanded maps.
                fragment.daysAdapter = new DaysGroupAdapter(
                    fragment.requireActivity(),
                    items,
                    (ArrayList<ClubAllImage>) ClubUtil.syncedMediaList,
                    fragment.selectionMap,
                    fragment.dateSelectionMap,
                    new ClubPhotoGridListener(fragment, items, 5),
                    new ClubFragmentCallbacks(fragment, 10),
                    new ClubFragmentCallbacks(fragment, 11),
                    fragment.headerExpandedMap
                );

                fragment.rv_days_photos.setAdapter(fragment.daysAdapter);

                // A new listener is added on each mode-0 run, so running this task twice leaves
                // two listeners toggling the same button.
                fragment.rv_days_photos.addOnScrollListener(
                    new ScrollTopToggleListener(fragment)
                );

                fragment.ivScrollTop.setOnClickListener(
                    new ClubToolbarClickListener(fragment, 12)
                );

                // ClubUtil.isLoading marks a requested jump to one image, whose name is held in
                // pendingPath and matched against the adapter's flat images list.
                if (ClubUtil.isLoading) {

                    if (!ClubUtil.pendingPath.isEmpty()) {

                        for (int k = 0; k < fragment.daysAdapter.images.size(); k++) {

                            if (ClubUtil.pendingPath.equals(((ClubAllImage) fragment.daysAdapter.images.get(k)).name)) {

                                // Posted 50 ms later on the current thread's looper, so the scroll
                                // runs after this run() returns and the adapter is attached; k is
                                // the image's index in daysAdapter.images, e.g. the fourth image
                                // gives k = 3.
                                new Handler().postDelayed(
                                    new ViewAllScrollRunnable(
                                        fragment,
                                        k,
                                        7
                                    ),
                                    50
                                );

                                // Only the first image with that name is used.
                                break;
                            }
                        }
                    }

                    // Cleared whether or not a match was found, so a pending jump is tried once.
                    ClubUtil.isLoading = false;
                }

                break;
            }

            // Deletes the given media URIs, asking the system for consent on Android 11 and later
            default: {
                try {

                    if (!items.isEmpty()) {

                        // SDK_INT above Q means Android 11 or later, where removing media goes
                        // through a system consent dialog built by createDeleteRequest.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                            PendingIntent intent =
                                MediaStore.createDeleteRequest(
                                    fragment.requireActivity().getContentResolver(),
                                    items
                                );

                            // The outcome comes back to the fragment with request code 103; on
                            // this path neither the success toast nor deleteSelectedImages runs
                            // here.
                            fragment.startIntentSenderForResult(
                                intent.getIntentSender(),
                                103,
                                null, 0, 0, 0, null
                            );

                        } else {

                            // Each element must be a Uri, or the cast throws and the catch below
                            // ends the loop.
                            for (Object item : items) {

                                Uri uri = (Uri) item;

                                fragment.requireActivity().getContentResolver().delete(
                                    uri,
                                    null,
                                    null
                                );
                            }

                            Toast.makeText(
                                fragment.requireActivity(),
                                fragment.getString(R.string.delete_successfully),
                                Toast.LENGTH_SHORT
                            ).show();

                            // Reached only after every delete call returned without throwing.
                            fragment.deleteSelectedImages();
                        }

                    } else {

                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.getString(R.string.no_media_found),
                            Toast.LENGTH_SHORT
                        ).show();

                    }

                } catch (Exception e) {

                    // Any failure in either branch is logged and swallowed; URIs deleted before it
                    // stay deleted and no toast is shown.
                    Log.e("TAG@@@",
                        "Exception during delete request: " + e.getMessage(),
                        e
                    );

                }

                break;
            }
        }
    }
}
