/*
 * Pinch listener that forwards each scale step to the crop view's k method, together with the
 * view's own G and H values.
 */
package Gallery;

import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final GestureCropImageView cropView;

    public CropScaleListener(GestureCropImageView gestureCropImageView) {
        this.cropView = gestureCropImageView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        this.cropView.k(scaleGestureDetector.getScaleFactor(), this.cropView.G, this.cropView.H);
        // Returning true tells ScaleGestureDetector the event was handled, so each later
        // getScaleFactor is measured from this step rather than from the start of the gesture.
        return true;
    }
}
