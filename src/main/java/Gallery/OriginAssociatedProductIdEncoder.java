/*
 * A Firebase object encoder that writes an ExternalPRequestContext as one field,
 * originAssociatedProductId, taken from the context's getter. One shared INSTANCE and field
 * descriptor serve all calls.
 */
package Gallery;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {

    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The value must be an ExternalPRequestContext and the context an ObjectEncoderContext;
        // any other type throws ClassCastException.
        ExternalPRequestContext externalPRequestContext = (ExternalPRequestContext) value;
        ((ObjectEncoderContext) encoderContext).add(ORIGIN_ASSOCIATED_PRODUCT_ID, externalPRequestContext.getOriginAssociatedProductId());
    }
}
