// Stand-in for the theartofdev image cropper: shows an image under a movable crop window (of a fixed aspect ratio if set) and crops it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Uri imageUri;
    private int rotation;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;
    /** The crop window in the image's (rotated) pixels. */
    private RectF cropRect;
    private float lastX;
    private float lastY;
    private OnCropImageCompleteListener cropListener;
    private OnSetImageUriCompleteListener setImageListener;

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
        resetCropRect();
    }

    /** Decodes the image on a worker thread and shows it. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        Context context = getContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // The stream is decoded at full size and its EXIF orientation is ignored, whereas
                // the library samples large images down and turns them by their EXIF orientation
                // tag.
                decoded = BitmapFactory.decodeStream(in);
                if (decoded == null) {
                    error = new IllegalArgumentException("Not an image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            Bitmap image = decoded;
            Exception failure = error;
            main.post(() -> {
                if (image != null) {
                    setImageBitmap(image);
                }
                if (setImageListener != null) {
                    setImageListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        resetCropRect();
    }

    public int getRotatedDegrees() {
        return rotation;
    }

    /** The image, rotated, cut to the crop window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Bitmap rotated = rotated();
        Rect r = new Rect();
        cropRect.round(r);
        r.intersect(0, 0, rotated.getWidth(), rotated.getHeight());
        return Bitmap.createBitmap(rotated, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    /** Crops on a worker thread; the result goes to the OnCropImageCompleteListener on the main thread. */
    public void getCroppedImageAsync() {
        Rect window = new Rect();
        if (cropRect != null) {
            cropRect.round(window);
        }
        WORKER.execute(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                cropped = getCroppedImage();
                if (cropped == null) {
                    error = new IllegalStateException("No image to crop");
                }
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(imageUri, cropped, error, window, rotation);
            main.post(() -> {
                if (cropListener != null) {
                    cropListener.onCropImageComplete(this, result);
                }
            });
        });
    }

    private Bitmap rotated() {
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private float imageWidth() {
        return rotation % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private float imageHeight() {
        return rotation % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    /** The largest centred window of the aspect ratio (or the whole image when it is free). */
    private void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        float w = imageWidth();
        float h = imageHeight();
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = (imageWidth() - w) / 2;
        float top = (imageHeight() - h) / 2;
        cropRect = new RectF(left, top, left + w, top + h);
        invalidate();
    }

    /** Image pixels per view pixel, the image being fitted in the view. */
    private float scale() {
        return Math.min(getWidth() / imageWidth(), getHeight() / imageHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            // A drag only shifts the window, clamped inside the image, and the window can never be
            // resized, unlike the library, whose corners and edges can be dragged to change its
            // size.
            case MotionEvent.ACTION_MOVE:
                float scale = scale();
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                dx = Math.max(-cropRect.left, Math.min(imageWidth() - cropRect.right, dx));
                dy = Math.max(-cropRect.top, Math.min(imageHeight() - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect == null) {
            return;
        }
        float scale = scale();
        float dx = (getWidth() - imageWidth() * scale) / 2;
        float dy = (getHeight() - imageHeight() * scale) / 2;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postTranslate((imageWidth() - bitmap.getWidth()) / 2f, (imageHeight() - bitmap.getHeight()) / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, matrix, imagePaint);
        RectF window = new RectF(dx + cropRect.left * scale, dy + cropRect.top * scale, dx + cropRect.right * scale, dy + cropRect.bottom * scale);
        canvas.drawRect(0, 0, getWidth(), window.top, shadePaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shadePaint);
        // Only the white frame is drawn, while the library also draws guidelines and corner marks
        // over the crop window.
        canvas.drawRect(window, framePaint);
    }

    /** The outcome of a crop: the cropped bitmap, or the error. */
    public static class CropResult {
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Exception error;
        private final Rect cropRect;
        private final int rotation;

        CropResult(Uri originalUri, Bitmap bitmap, Exception error, Rect cropRect, int rotation) {
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.error = error;
            this.cropRect = cropRect;
            this.rotation = rotation;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotation() {
            return rotation;
        }
    }
}
