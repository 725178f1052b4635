// Stand-in for the PDF viewer: shows the pages of a PDF one under another (or side by side), drawn by Android's PdfRenderer;
// where that can't open the document (a host with no native PDF library, as Robolectric), Apache PDFBox draws the pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Unlike the library, which draws pages with Pdfium in tiles and lets the user zoom, this stub
 * renders each page whole into one bitmap sized by the fit policy, and has no zoom or page and
 * error listeners.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";
    private final RecyclerView pages;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private PDDocument document;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pages = new RecyclerView(context);
        pages.setBackgroundColor(Color.LTGRAY);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return fromSource(new FileSource(file));
    }

    public Configurator fromSource(DocumentSource docSource) {
        return new Configurator(docSource);
    }

    public int getPageCount() {
        return renderer != null ? renderer.getPageCount() : document != null ? document.getNumberOfPages() : 0;
    }

    public void recycle() {
        pages.setAdapter(null);
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
            document = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
            descriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** A document that needs a password it was not given throws SecurityException. */
    private void load(Configurator config) {
        recycle();
        try {
            descriptor = config.source.open(getContext());
            if (config.password != null && Build.VERSION.SDK_INT >= 35) {
                renderer = new PdfRenderer(descriptor, new android.graphics.pdf.LoadParams.Builder().setPassword(config.password).build());
            } else {
                renderer = new PdfRenderer(descriptor);
            }
        } catch (SecurityException e) {
            recycle();
            throw e;
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError: a host without Android's native PDF library (as under Robolectric): PDFBox reads it
            recycle();
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(config.source.open(getContext()))) {
                document = Loader.loadPDF(in.readAllBytes(), config.password == null ? "" : config.password);
            } catch (InvalidPasswordException wrong) {
                throw new SecurityException(wrong.getMessage());
            } catch (IOException | RuntimeException | LinkageError failed) {
                // The library passes a load error to its error listener when one is set; here the
                // error is only logged, and the view stays empty with a page count of 0.
                Log.e(TAG, "Cannot open the document", failed);
                recycle();
                return;
            }
        }
        LinearLayoutManager layout = new LinearLayoutManager(getContext(),
                config.swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return config.enableSwipe && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return config.enableSwipe && super.canScrollHorizontally();
            }
        };
        pages.setLayoutManager(layout);
        pages.setAdapter(new PageAdapter(config));
        pages.scrollToPosition(Math.max(0, Math.min(config.defaultPage, getPageCount() - 1)));
    }

    /** One ImageView a page, drawn when it comes into view. */
    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Configurator config;

        PageAdapter(Configurator config) {
            this.config = config;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView page = new ImageView(parent.getContext());
            page.setAdjustViewBounds(true);
            page.setBackgroundColor(Color.WHITE);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    config.swipeHorizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    config.swipeHorizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
            if (config.swipeHorizontal) {
                params.rightMargin = config.spacing;
            } else {
                params.bottomMargin = config.spacing;
            }
            page.setLayoutParams(params);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(render(position));
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }

        /** The page at the size that the fit policy gives it in this view. */
        private Bitmap render(int index) {
            if (renderer == null && document == null) {
                return null;
            }
            synchronized (PDFView.this) {
                if (renderer == null) {
                    PDRectangle box = document.getPage(index).getCropBox();
                    Bitmap bitmap = blank(box.getWidth(), box.getHeight());
                    try {
                        BufferedImage image = new PDFRenderer(document).renderImage(index, bitmap.getWidth() / box.getWidth());
                        int width = Math.min(bitmap.getWidth(), image.getWidth());
                        int height = Math.min(bitmap.getHeight(), image.getHeight());
                        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
                    } catch (IOException e) {
                        Log.e(TAG, "Cannot draw page " + index, e);
                    }
                    return bitmap;
                }
                try (PdfRenderer.Page page = renderer.openPage(index)) {
                    Bitmap bitmap = blank(page.getWidth(), page.getHeight());
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    return bitmap;
                }
            }
        }

        /** A white page at the size that the fit policy gives it in this view. */
        private Bitmap blank(float pageWidth, float pageHeight) {
            float scaleWidth = Math.max(1, getWidth()) / pageWidth;
            float scaleHeight = Math.max(1, getHeight()) / pageHeight;
            float scale = config.pageFitPolicy == FitPolicy.WIDTH ? scaleWidth
                    : config.pageFitPolicy == FitPolicy.HEIGHT ? scaleHeight : Math.min(scaleWidth, scaleHeight);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(pageWidth * scale)),
                    Math.max(1, Math.round(pageHeight * scale)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            return bitmap;
        }
    }

    /** The settings of one document load, ended by load(). */
    public class Configurator {
        private final DocumentSource source;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private boolean enableDoubletap = true;
        private boolean enableAntialiasing = true;
        private int defaultPage;
        private String password;
        private int spacing;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * Stored but never read, so double-tap does nothing here; in the library it zooms the
         * page.
         */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        /**
         * Stored but never read here; in the library it turns on antialiasing when pages are
         * rendered.
         */
        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            this.enableAntialiasing = enableAntialiasing;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
