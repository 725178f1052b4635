package Gallery;

import android.view.View;

import com.brilevia.gallery.adapter.ClubFileExploreAdapter;

/**
 * A folder row of the copy and move screen: hands its position and cover path to the screen.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final ClubFileExploreAdapter adapter;
    public final String path;
    public final int position;

    public FolderClickListener(ClubFileExploreAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onFolderRightClick(position, path);
    }
}
