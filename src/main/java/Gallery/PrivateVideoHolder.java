/*
 * Gives a private video cell slots for its thumbnail, duration text, play icon and check icon. The
 * constructor only passes the item view on, so every field starts null.
 */
package Gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A cell of one private video folder (club_view_allphotos); ClubPrivateAllVideoAdapter fills the fields.
 */
public final class PrivateVideoHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailView;
    public RelativeLayout itemLayout;
    public LinearLayout videoLayout;
    public TextView durationText;
    public ImageView playIcon;
    /**
     * Like the other fields here, this is null until it is assigned from outside.
     */
    public ImageView checkIcon;

    public PrivateVideoHolder(View itemView) {
        super(itemView);
    }
}
