package Gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A cell of one private photo folder (club_view_allphotos); ClubPrivateAllPhotosAdapter fills the fields.
 */
public final class PrivatePhotoHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public RelativeLayout layout;
    public ImageView checkImage;

    public PrivatePhotoHolder(View itemView) {
        super(itemView);
    }
}
