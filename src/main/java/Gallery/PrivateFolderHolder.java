package Gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the private photo folders (private_club_folder_photos); ClubPhotosPrivateFolderAdapter fills the fields.
 */
public final class PrivateFolderHolder extends RecyclerView.ViewHolder {
    public ImageView folderImage;
    public TextView folderName;
    public TextView folderSize;
    public LinearLayout folderLayout;

    public PrivateFolderHolder(View itemView) {
        super(itemView);
    }
}
