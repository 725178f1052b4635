package Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener
{
    public final GalleryViewHolder owner;

    public GlideImageListener(GalleryViewHolder owner)
    {
        this.owner = owner;
    }

    /**
     * A failed load does nothing, so the overlay stays visible. Returning false lets Glide show
     * its error drawable as usual.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The overlay is hidden only once an image is ready.
        owner.overlayLayout.setVisibility(View.GONE);
        return false;
    }
}
