package Gallery

import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK

/**
 * Returns the result of `b()` on the FirstOpen SDK's singleton instance.
 */
object FirstOpenSdkConfigProvider : () -> Any {

    override fun invoke(): Any {
        // Reads through the singleton on every call; nothing is cached here.
        return VslTemplate2FirstOpenSDK.instance.a().b()
    }
}
