package Gallery

import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK

/**
 * Supplies the value held by the template 3 first-open SDK instance.
 */
object Template3ConfigProvider : Function0<Any?> {
    /**
     * Looks the value up again on every call; nothing is cached here.
     */
    override operator fun invoke(): Any? = VslTemplate3FirstOpenSDK.d.a().a()
}
