package Gallery;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The recent grid's callbacks: a tap opens the viewer on the list the adapter sorted into
 * ClubUtil.selectedImages, the selection mode switches the toolbar, a long press starts drag
 * selection.
 */
public final class ListenerHolder implements ClubOnClickRcvClick, ClubOnLongPressPhoto, ClubOnLongPressSelection {
    public final ClubRecentFragment fragment;

    public ListenerHolder(ClubRecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageClick(int position, SimpleDraweeView imageView, String name) {
        // On return the fragment scrolls back to this item, matched by name.
        ClubUtil.isLoading = true;
        ClubUtil.pendingPath = name;
        fragment.startActivity(new Intent(fragment.requireActivity(), ClubPreviewImages.class).putExtra("isFrom", "home").putExtra("path", ClubRecentFragment.recentAdapter.images.get(position).path));
    }

    @Override
    public final void onSelectionModeChanged(boolean isSelection) {
        if (!isSelection) {
            fragment.resetActionMode();
            return;
        }
        ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        fragment.updateSelectedCount(ClubRecentFragment.recentAdapter.images);
        fragment.sortIcon.setVisibility(View.GONE);
        fragment.shareIcon.setVisibility(View.VISIBLE);
        fragment.favoriteIcon.setVisibility(View.VISIBLE);
        fragment.deleteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemLongClick(int position) {
        fragment.dragSelectListener.startDragSelection(position);
    }
}
