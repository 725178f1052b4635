// Stand-in for uCrop: a screen that shows the input image under a crop window of the requested aspect ratio and writes the crop, within the maximum size, to the output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity implements CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {
    private CropImageView cropView;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (inputUri == null || outputUri == null) {
            fail(new NullPointerException("Both input and output Uri must be specified"));
            return;
        }
        cropView = new CropImageView(this);
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (x > 0 && y > 0) {
            cropView.setAspectRatio(Math.round(x * 1000), Math.round(y * 1000));
        }
        cropView.setOnSetImageUriCompleteListener(this);
        cropView.setOnCropImageCompleteListener(this);
        cropView.setImageUriAsync(inputUri);

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> cropView.getCroppedImageAsync());
        FrameLayout root = new FrameLayout(this);
        root.addView(cropView);
        root.addView(done, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            fail(error);
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.getError() != null) {
            fail(result.getError());
            return;
        }
        Bitmap cropped = fitted(result.getBitmap());
        // The format follows the output uri, PNG when it ends in .png and JPEG otherwise, unlike
        // uCrop, which takes it from its compression-format option and defaults to JPEG.
        boolean png = outputUri.toString().toLowerCase().endsWith(".png");
        int quality = getIntent().getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            if (out == null) {
                throw new IOException("Cannot write " + outputUri);
            }
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            fail(e);
            return;
        }
        // The result lacks the crop offset extras (EXTRA_OUTPUT_OFFSET_X and
        // EXTRA_OUTPUT_OFFSET_Y) that uCrop also returns.
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.getWidth() / (float) cropped.getHeight())
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
        finish();
    }

    /** The crop scaled down, keeping its shape, to fit the maximum size when one is given. */
    private Bitmap fitted(Bitmap bitmap) {
        int maxX = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX <= 0 || maxY <= 0 || (bitmap.getWidth() <= maxX && bitmap.getHeight() <= maxY)) {
            return bitmap;
        }
        float scale = Math.min(maxX / (float) bitmap.getWidth(), maxY / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
