/*
 * A no-argument function object that returns the SDK's current configTemplate value.
 */
package Gallery

import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK

internal object FirstOpenSdkLookup : () -> Any? {
    override fun invoke(): Any? {
        return VslFirstOpenSDK.configTemplate
    }
}
