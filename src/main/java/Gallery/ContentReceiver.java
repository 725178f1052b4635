/*
 * Redraws a private folder list when a broadcast arrives. Kind 5 treats the target as the photo
 * folder adapter and notifies it directly. Any other kind treats the target as the video folder
 * fragment, finds its rv_photos list and notifies that list's adapter.
 */
package Gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubPhotosPrivateFolderAdapter;
import com.brilevia.gallery.fragment.ClubVideosPrivateFolderFragment;

/**
 * Redraws a private folder list when a broadcast about its items arrives: kind 5 the photo
 * folders, kind 6 the video folders.
 */
public final class ContentReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ContentReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 5) {
            ((ClubPhotosPrivateFolderAdapter) target).notifyDataSetChanged();
            return;
        }
        // The target's class must match the kind, or this cast throws ClassCastException.
        RecyclerView list = ((ClubVideosPrivateFolderFragment) target).rootView.findViewById(R.id.rv_photos);
        // If the list has no adapter yet, nothing is redrawn.
        if (list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
