package Gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the private video folders (private_club_folder_photos); ClubVideoPrivateFolderAdapter fills the fields.
 */
public final class ClubVideoPrivateFolderHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView nameText;
    public TextView sizeText;
    public LinearLayout layout;

    public ClubVideoPrivateFolderHolder(View itemView) {
        super(itemView);
    }
}
