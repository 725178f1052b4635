/*
 * Immutable holder pairing a destination URL with a BatchedLogRequest body and a label string, all
 * set once in the constructor.
 */
package Gallery;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

public final class UploadRequest {
    public final BatchedLogRequest body;
    public final String label;
    public final URL url;

    public UploadRequest(URL url, BatchedLogRequest batchedLogRequest, String label) {
        this.url = url;
        this.body = batchedLogRequest;
        this.label = label;
    }
}
