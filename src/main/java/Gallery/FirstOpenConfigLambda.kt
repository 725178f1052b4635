/*
 * Holds a lambda that returns the result of the SDK's chained calls when invoked.
 */
package Gallery

import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK

val vslFirstOpenConfig: () -> Any? = {
    VslFirstOpenSDK.d.a().a()
}
