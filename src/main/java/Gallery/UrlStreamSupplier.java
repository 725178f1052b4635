/*
 * Supplies an InputStream by calling openStream on the stored URL on each get(), whatever the
 * variant. Each call opens a new stream that the caller owns and must close, and any IOException
 * propagates.
 */
package Gallery;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.function.IOSupplier;

public final class UrlStreamSupplier implements IOSupplier {
    public final int variant;
    public final URL url;

    public UrlStreamSupplier(URL url, int variant) {
        this.variant = variant;
        this.url = url;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        switch (this.variant) {
            case 1:
                return this.url.openStream();
            case 2:
                return this.url.openStream();
            default:
                return this.url.openStream();
        }
    }
}
