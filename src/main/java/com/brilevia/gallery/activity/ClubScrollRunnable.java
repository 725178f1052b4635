/*
 * Clears ClubUtil.pendingPath and smooth-scrolls the activity's result list to the stored
 * position; every action code runs that same branch.
 */
package com.brilevia.gallery.activity;

import com.brilevia.gallery.utility.ClubUtil;

public final class ClubScrollRunnable
    implements Runnable
{

    public final int action;
    public final ClubViewAlbumActivity activity;
    public final int position;

    @Override
    public final void run()
    {
        final ClubViewAlbumActivity activity = this.activity;
        switch (action)
        {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        default:
            ClubUtil.pendingPath = "";
            activity.list_result.smoothScrollToPosition(position);
            break;
        }
    }

    /**
     * i is the target adapter position and k the action code, which does not change what run does.
     */
    public ClubScrollRunnable(ClubViewAlbumActivity albumPhotoViewActivity, int i, int k)
    {
        action = k;
        activity = albumPhotoViewActivity;
        position = i;
    }
}
