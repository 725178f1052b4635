/*
 * Encodes a TimeWindow as two fields, startMs and endMs, written in that order from the window's a
 * and b values. The two FieldDescriptors are built once in the static block, each from an
 * AtProtobuf builder whose a is set to 1 or 2. encode casts its arguments, so callers must pass a
 * TimeWindow and an ObjectEncoderContext.
 */
package Gallery;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final FieldDescriptor startMsDescriptor;
    public static final FieldDescriptor endMsDescriptor;

    static {
        FieldDescriptor.Builder startMsBuilder = new FieldDescriptor.Builder("startMs");
        AtProtobuf builder = new AtProtobuf();
        builder.a = 1;
        startMsDescriptor = ExceptionLogger.buildDescriptor(builder, startMsBuilder);
        FieldDescriptor.Builder endMsBuilder = new FieldDescriptor.Builder("endMs");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.a = 2;
        endMsDescriptor = ExceptionLogger.buildDescriptor(builder2, endMsBuilder);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeWindow timeWindow = (TimeWindow) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.b(startMsDescriptor, timeWindow.a);
        objectEncoderContext.b(endMsDescriptor, timeWindow.b);
    }
}
