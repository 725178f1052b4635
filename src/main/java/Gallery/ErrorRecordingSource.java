/*
 * Okio source wrapper that stores any IOException from read in its owner's readException field
 * before rethrowing it, so the owner can inspect the failure later.
 */
package Gallery;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ErrorRecordingSource extends ForwardingSource {
    public final ErrorCapturingOwner owner;

    public ErrorRecordingSource(ErrorCapturingOwner errorCapturingOwner, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.owner = errorCapturingOwner;
    }

    @Override // okio.ForwardingSource, okio.Source
    public long read(Buffer buffer, long j) throws IOException {
        try {
            return super.read(buffer, j);
        } catch (IOException e) {
            // The exception still propagates; each failure overwrites the field, so only the last
            // one stays recorded.
            this.owner.readException = e;
            throw e;
        }
    }
}
