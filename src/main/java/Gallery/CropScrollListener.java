/*
 * Turns scrolls of the horizontal progress wheel into zoom changes on UCropActivity's
 * GestureCropImageView q. Each step in c changes the scale by (maxScale - minScale) / 15000 per
 * unit of delta, centred on the rect r. Positive deltas pass an absolute target scale to l.
 * Negative deltas pass a ratio to k, and are dropped if they would go below the minimum scale. a
 * asks the view to wrap the crop bounds and b calls the view's h.
 */
package Gallery;

import android.graphics.RectF;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class CropScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final UCropActivity activity;

    public CropScrollListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(float delta) {
        UCropActivity uCropActivity = this.activity;
        if (delta > 0.0f) {
            GestureCropImageView gestureCropImageView = uCropActivity.q;
            float currentScale = gestureCropImageView.getCurrentScale();
            float maxScale = uCropActivity.q.getMaxScale();
            float minScale = uCropActivity.q.getMinScale();
            RectF rectF = gestureCropImageView.r;
            // Example: min 1, max 4, delta 50 gives 3 / 15000 * 50 = 0.01 added to the current
            // scale.
            gestureCropImageView.l(((maxScale - minScale) / 15000.0f) * delta + currentScale, rectF.centerX(), rectF.centerY());
            return;
        }
        GestureCropImageView cropView = uCropActivity.q;
        float scale = cropView.getCurrentScale();
        float maxZoomScale = uCropActivity.q.getMaxScale();
        float minZoomScale = uCropActivity.q.getMinScale();
        RectF cropRect = cropView.r;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        float newScale = ((maxZoomScale - minZoomScale) / 15000.0f) * delta + scale;
        // A target below the view's minimum scale is ignored rather than clamped, so zooming out
        // stops just above the minimum.
        if (newScale >= cropView.getMinScale()) {
            // k receives a factor, so the target is divided by the current scale; for example a
            // target of 1.5 from a current 2.0 gives 0.75.
            cropView.k(newScale / cropView.getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public final void a() {
        this.activity.q.setImageToWrapCropBounds(true);
    }

    @Override
    public final void b() {
        this.activity.q.h();
    }
}
