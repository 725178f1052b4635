/*
 * Passes float keyframe values, a Property and extra arguments unchanged to KeyframeValuesHolder.
 */
package Gallery;

import android.util.Property;

public final class FloatPropertyValuesHolder extends KeyframeValuesHolder {
    public FloatPropertyValuesHolder(float[] values, Property property, Object[] args) {
        super(values, property, args);
    }
}
