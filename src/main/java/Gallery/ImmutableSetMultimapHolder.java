/*
 * Holds one static field setter for ImmutableSetMultimap's emptySet field, created once when this
 * class loads.
 */
package Gallery;

import com.google.common.collect.ImmutableSetMultimap;

public abstract class ImmutableSetMultimapHolder
{
    public static final CharMatcherSeparator emptySet = com.google.common.collect.Serialization.getFieldSetter(ImmutableSetMultimap.class, "emptySet");
}
