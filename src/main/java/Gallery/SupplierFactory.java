/*
 * Produces an object on each get call, picked by the index fixed at construction. Index 0 builds a
 * new ApplovinInterstitialListener with 0 every time, and indexes 1 to 10 return the results of
 * Apache Commons IO static calls. Indexes 1 and 2 make the same call, and so do 11 and any index
 * outside 0 to 11, which return PathUtils.getTempDirectory().
 */
package Gallery;

import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.charset.CharsetEncoders;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

public final class SupplierFactory implements Supplier {
    public final int index;

    public SupplierFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // Nothing is cached here; each get runs the chosen call again, so repeated gets on index 0
        // yield distinct listeners.
        switch (this.index) {
            case 0:
                return new ApplovinInterstitialListener(0);
            case 1:
                return IOUtils.getScratchByteArrayWriteOnly();
            case 2:
                return IOUtils.getScratchByteArrayWriteOnly();
            case 3:
                return IOUtils.byteArray();
            case 4:
                return IOUtils.d();
            case 5:
                return CharsetEncoders.a();
            case 6:
                return BrokenInputStream.f();
            case 7:
                return BrokenReader.b();
            case 8:
                return ReadAheadInputStream.f();
            case 9:
                return BrokenOutputStream.f();
            case 10:
                return BrokenWriter.f();
            case 11:
                return PathUtils.getTempDirectory();
            default:
                return PathUtils.getTempDirectory();
        }
    }
}
