/*
 * Adds one named field to a FormBodyBuilder, first converting the value to a String through
 * ScratchBuffer.INSTANCE.
 */
package Gallery;

import java.util.Objects;

import retrofit2.Converter;

public final class FormFieldParameter extends AnimationBase {
    public final String name;
    public final Converter valueConverter;

    public FormFieldParameter(String str) {
        Objects.requireNonNull(str, "name == null");
        this.name = str;
        this.valueConverter = ScratchBuffer.INSTANCE;
    }

    @Override // Gallery.AnimationBase
    public final void apply(FormBodyBuilder formBodyBuilder, Object obj) {
        // A null value, or a null conversion result, adds no field at all rather than an empty
        // one.
        if (obj == null) {
            return;
        }
        // The converter's result must be a String, or the cast throws ClassCastException.
        String str = (String) this.valueConverter.convert(obj);
        if (str == null) {
            return;
        }
        formBodyBuilder.addFormField(this.name, str);
    }
}
