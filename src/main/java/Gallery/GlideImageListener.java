package Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

public final class GlideImageListener implements RequestListener
{
    public final GalleryImageHolder owner;

    public GlideImageListener(GalleryImageHolder owner)
    {
        this.owner = owner;
    }

    /**
     * A failed load does nothing, so the overlay stays visible.
     */
    @Override
    public final void onLoadFailed(GlideException e) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        // The overlay is hidden only once an image is ready.
        owner.overlayLayout.setVisibility(View.GONE);
    }
}
