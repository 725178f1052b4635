package Gallery

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty

/** Holds the property reference used by a delegated property. */
public object PropertyRefs {
    /**
     * JvmField exposes the array as a plain static field without a getter.
     */
    @JvmField
    public val properties: Array<KProperty<*>> = arrayOf(PropertyReference2Impl(PropertyRefs::class.java))
}
