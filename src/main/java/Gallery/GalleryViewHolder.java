package Gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

    // This ViewHolder caches and re-uses views instead of repeatedly looking them up
    public final class GalleryViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * The three views start null; nothing here assigns them.
         */
        public ImageView thumbnail;
        public RelativeLayout overlayLayout;
        public RelativeLayout checkLayout;



    public GalleryViewHolder(View v)
    {
        super(v);
    }
}
