package Gallery;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;

/**
 * Follows the selection mode of the favourites grid: in it the toolbar shows the count and the
 * share, delete and menu buttons; out of it the toolbar is reset.
 */
public final class FavouritePhotoClickListener implements com.brilevia.gallery.callback.ClubOnLongPressPhoto {
    public final ClubFavouriteFragment fragment;

    public FavouritePhotoClickListener(ClubFavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionModeChanged(boolean isSelection) {
        if (!isSelection) {
            fragment.exitSelectionMode();
            return;
        }
        ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        ClubFavouriteFragment.updateSelectionCount(fragment, ClubFavouriteFragment.favouriteItems);
        fragment.shareButton.setVisibility(View.VISIBLE);
        fragment.deleteButton.setVisibility(View.VISIBLE);
        fragment.optionMenuButton.setVisibility(View.VISIBLE);
    }
}
