/*
 * Returns VslTemplate3FirstOpenSDK.config cast to VslTemplate3Config, reading it afresh on every
 * invocation.
 */
package Gallery

import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK

object ConfigProviderLambda : Function0<VslTemplate3Config> {
    override fun invoke(): VslTemplate3Config {
        return VslTemplate3FirstOpenSDK.config as VslTemplate3Config
    }
}
