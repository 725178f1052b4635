/*
 * Picks PROBE once, at class initialization. It is VariantHolder(2) if a SerializableLongAdder can
 * be constructed, and VariantHolder(3) after any Throwable.
 */
package Gallery;

public abstract class ProbeHolder {
    public static final VariantHolder PROBE;

    static {
        VariantHolder variantHolder;
        try {
            new SerializableLongAdder();
            variantHolder = new VariantHolder(2);
        } catch (Throwable t) {
            variantHolder = new VariantHolder(3);
        }
        PROBE = variantHolder;
    }
}
