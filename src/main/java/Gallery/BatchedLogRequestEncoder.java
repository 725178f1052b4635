/*
 * Encodes a batched log request by writing its list of log requests under one field named
 * logRequest into the encoder context.
 */
package Gallery;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BatchedLogRequestEncoder implements ObjectEncoder {

    /**
     * Shared instance; the encoder keeps no state.
     */
    public static final BatchedLogRequestEncoder INSTANCE = new BatchedLogRequestEncoder();
    public static final FieldDescriptor logRequestDescriptor = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        // Both casts throw ClassCastException if given anything but a BatchedLogRequest and an
        // ObjectEncoderContext.
        BatchedLogRequest batchedLogRequest = (BatchedLogRequest) obj;
        ((ObjectEncoderContext) encoderContext).add(logRequestDescriptor, batchedLogRequest.getLogRequests());
    }
}
