/*
 * Firebase ObjectEncoder that writes a ProcessDetails as four named fields, taking processName,
 * pid, importance and defaultProcess from its fields a, b, c and d, in that order. The descriptors
 * are built once in static fields and shared by the single INSTANCE.
 */
package Gallery;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.ProcessDetails;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final FieldDescriptor PROCESS_NAME_DESCRIPTOR = FieldDescriptor.of("processName");
    public static final FieldDescriptor PID_DESCRIPTOR = FieldDescriptor.of("pid");
    public static final FieldDescriptor IMPORTANCE_DESCRIPTOR = FieldDescriptor.of("importance");
    public static final FieldDescriptor DEFAULT_PROCESS_DESCRIPTOR = FieldDescriptor.of("defaultProcess");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // These casts throw ClassCastException if the encoder is called with an object other than
        // a ProcessDetails or with a different context type.
        ProcessDetails processDetails = (ProcessDetails) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(PROCESS_NAME_DESCRIPTOR, processDetails.a);
        objectEncoderContext.add(PID_DESCRIPTOR, processDetails.b);
        objectEncoderContext.add(IMPORTANCE_DESCRIPTOR, processDetails.c);
        objectEncoderContext.add(DEFAULT_PROCESS_DESCRIPTOR, processDetails.d);
    }
}
