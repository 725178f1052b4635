/*
 * Returns VslFirstOpenSDK.configTemplate cast to VslFOTemplate1Config, with one shared instance
 * kept in the companion object.
 */
package Gallery

import com.elrino.firstopen.vsltemplate1.VslFOTemplate1Config
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import kotlin.jvm.functions.Function0

class TemplateConfigProvider : Function0<Any?> {
    /**
     * Throws ClassCastException if VslFirstOpenSDK.configTemplate is not a VslFOTemplate1Config.
     */
    override fun invoke(): Any? = VslFirstOpenSDK.configTemplate as VslFOTemplate1Config

    companion object {
        val instance = TemplateConfigProvider()
    }
}
