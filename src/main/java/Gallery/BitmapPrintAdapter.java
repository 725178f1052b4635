/*
 * Feeds one bitmap to the Android print framework. onLayout saves the chosen attributes and
 * reports a one-page photo document. onWrite, which the framework calls after a layout, reads
 * those attributes to size a PDF page, draws the bitmap on it and writes the PDF to the given
 * descriptor.
 */
package Gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints one bitmap as a one-page PDF, scaled to fit the page and centred.
 */
public final class BitmapPrintAdapter extends PrintDocumentAdapter {
    public final Bitmap bitmap;
    /**
     * Set by each onLayout and read by onWrite, which relies on a layout having set it.
     */
    public PrintAttributes attributes;

    public BitmapPrintAdapter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        attributes = newAttributes;
        PrintDocumentInfo info = new PrintDocumentInfo.Builder("image.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                .setPageCount(1)
                .build();
        // The second argument tells the framework the layout changed only when the attributes
        // differ from the previous ones.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Media sizes are in mils (1/1000 inch); PDF pages are in points (1/72 inch).
        PrintAttributes.MediaSize mediaSize = attributes.getMediaSize();
        // Integer division truncates: A4, at 8268 by 11693 mils, gives 595 by 841 points.
        int width = mediaSize.getWidthMils() * 72 / 1000;
        int height = mediaSize.getHeightMils() * 72 / 1000;
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(width, height, 1).create());
            Canvas canvas = page.getCanvas();
            RectF content = new RectF(0, 0, width, height);
            Matrix matrix = new Matrix();
            // CENTER keeps the aspect ratio: a 4000 by 3000 bitmap on a 612 by 792 page scales by
            // 0.153 to 612 by 459 and sits 166.5 points from the top.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), content, Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(bitmap, matrix, null);
            document.finishPage(page);
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                document.writeTo(out);
            }
            // The single page is reported as all pages, whatever range was asked for.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            document.close();
        }
    }
}
