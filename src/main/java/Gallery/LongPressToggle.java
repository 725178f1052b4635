/*
 * Updates a ClubViewAlbumActivity's toolbar and action icons when photo selection starts or ends.
 * The activity, album name and selection list are captured at construction, and every call reads
 * the activity's current views. The mode changes only the logging; each branch performs the same
 * icon, count and title steps.
 */
package Gallery;

import android.util.Log;

import android.view.View;
import androidx.appcompat.app.ActionBar;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubAlbumViewAdapter;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;

import java.util.ArrayList;
import java.util.Objects;

public final class LongPressToggle implements ClubOnLongPressPhoto
{

    public final ClubViewAlbumActivity activity;
    public final String albumName;
    /**
     * The list is shared by reference, so the count passed to updateSelectionCount is whatever the
     * caller has put in it when the callback fires.
     */
    public final ArrayList selectedPhotos;

    /**
     * Selects only the log output: 0 also logs the album name and activity.albumPosition, and 1
     * and the other values log different debug text.
     */
    public final int mode;

    public LongPressToggle(ClubViewAlbumActivity activity, String albumName, ArrayList selectedPhotos)
    {
        this.mode = 0;
        this.activity = activity;
        this.albumName = albumName;
        this.selectedPhotos = selectedPhotos;
    }

    @Override
    public final void onSelectionModeChanged(boolean selected) {

        int mode = this.mode;

        String albumName = this.albumName;
        ArrayList selectedPhotos = this.selectedPhotos;

        ClubViewAlbumActivity activity = this.activity;

        switch(mode)
        {
            case 0:
                // In mode 0 this is written on every call, whether selection starts or ends.
                Log.e("TAG", "onUpdate: " + albumName + " Pos: " + activity.albumPosition);
                if (selected) {
                    Log.d("TAG@@@", "copy clubAlbumViewAdapter onLongPressPhoto: " + selectedPhotos.size());
                    ActionBar supportActionBar = activity.getSupportActionBar();
                    // A missing action bar throws NullPointerException here, before any icon or
                    // count changes.
                    Objects.requireNonNull(supportActionBar);
                    supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close);
                    // Runs on every entering call, so the count refreshes even when the icons are
                    // already visible and their block is skipped.
                    activity.updateSelectionCount(selectedPhotos);

                    // The three icons are shown together only when share is
                    // hidden, so repeated calls while selecting skip redundant changes.
                    if (activity.shareIcon.getVisibility() != View.VISIBLE) {
                        activity.shareIcon.setVisibility(View.VISIBLE);
                        activity.optionMenuIcon.setVisibility(View.VISIBLE);
                        activity.deleteIcon.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Leaving selection hides share and delete, keeps options visible,
                // restores the back icon and resets the title to the album name.
                activity.shareIcon.setVisibility(View.GONE);
                activity.deleteIcon.setVisibility(View.GONE);
                activity.optionMenuIcon.setVisibility(View.VISIBLE);
                ActionBar supportActionBar3 = activity.getSupportActionBar();
                Objects.requireNonNull(supportActionBar3);
                supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_back_view);
                // Uses the album name captured at construction, not a value read back from the
                // activity.
                activity.titleText.setText(albumName);
                return;
            // Same steps as mode 0 without the album log line; a change to one branch has to be
            // copied into the other two to keep them matching.
            case 1:
                if (selected) {
                    Log.d("TAG@@@", "copy viewListAdapter onLongPressPhoto: ");
                    ActionBar supportActionBar4 = activity.getSupportActionBar();
                    Objects.requireNonNull(supportActionBar4);
                    supportActionBar4.setHomeAsUpIndicator(R.drawable.ic_close);
                    activity.updateSelectionCount(selectedPhotos);

                    if (activity.shareIcon.getVisibility() != View.VISIBLE) {
                        activity.shareIcon.setVisibility(View.VISIBLE);
                        activity.optionMenuIcon.setVisibility(View.VISIBLE);
                        activity.deleteIcon.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                activity.shareIcon.setVisibility(View.GONE);
                activity.deleteIcon.setVisibility(View.GONE);
                activity.optionMenuIcon.setVisibility(View.VISIBLE);
                ActionBar supportActionBar5 = activity.getSupportActionBar();
                Objects.requireNonNull(supportActionBar5);
                supportActionBar5.setHomeAsUpIndicator(R.drawable.ic_back_view);
                activity.titleText.setText(albumName);
                return;
            // Every mode other than 0 and 1 lands here and behaves like mode 1 apart from the log
            // text.
            default:
                if (selected) {
                    Log.d("TAG@@@", "copy viewStagerAdapter onLongPressPhoto: ");
                    ActionBar supportActionBar6 = activity.getSupportActionBar();
                    Objects.requireNonNull(supportActionBar6);
                    supportActionBar6.setHomeAsUpIndicator(R.drawable.ic_close);
                    activity.updateSelectionCount(selectedPhotos);

                    if (activity.shareIcon.getVisibility() != View.VISIBLE) {
                        activity.shareIcon.setVisibility(View.VISIBLE);
                        activity.optionMenuIcon.setVisibility(View.VISIBLE);
                        activity.deleteIcon.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                activity.shareIcon.setVisibility(View.GONE);
                activity.deleteIcon.setVisibility(View.GONE);
                activity.optionMenuIcon.setVisibility(View.VISIBLE);
                ActionBar supportActionBar7 = activity.getSupportActionBar();
                Objects.requireNonNull(supportActionBar7);
                supportActionBar7.setHomeAsUpIndicator(R.drawable.ic_back_view);
                activity.titleText.setText(albumName);
        }
    }

    /**
     * The argument order differs from the three-argument constructor, which takes the album name
     * before the list.
     */
    public LongPressToggle(ClubViewAlbumActivity activity, ArrayList selectedPhotos, String albumName, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.selectedPhotos = selectedPhotos;
        this.albumName = albumName;
    }
}
