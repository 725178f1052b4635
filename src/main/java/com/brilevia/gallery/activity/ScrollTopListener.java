/*
 * Shows the activity's scroll-to-top button while the list is scrolled away from its top, and
 * hides it once the vertical offset returns to zero.
 */
package com.brilevia.gallery.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTopListener extends RecyclerView.OnScrollListener
{

    public final ClubViewAlbumActivity activity;


    public ScrollTopListener(ClubViewAlbumActivity albumPhotoViewActivity)
    {
        activity = albumPhotoViewActivity;
      
    }

	@Override
    public final void onScrolled(RecyclerView recyclerView, int i, int j)
    {
        // The dx and dy arguments are ignored; only the current offset decides.
        if (recyclerView.computeVerticalScrollOffset() > 0)
        {
            activity.ivScrollTop.setVisibility(View.VISIBLE);
            return;
        } else
        {
            activity.ivScrollTop.setVisibility(View.GONE);
            return;
        }
    }
}
