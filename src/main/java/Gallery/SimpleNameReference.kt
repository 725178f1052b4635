/*
 * Bound property reference whose get returns the simple class name of its receiver, throwing
 * NullPointerException when the reference has no receiver.
 */
package Gallery

import kotlin.jvm.internal.PropertyReference0Impl

class SimpleNameReference : PropertyReference0Impl {
    constructor(
        boundReceiver: Any?,
        clazz: Class<*>?,
        name: String,
        signature: String,
        flags: Int,
    ) : super(boundReceiver, clazz, name, signature, flags) {
    }

    override fun get(): Any? {
        return receiver!!.javaClass.simpleName
    }
}
