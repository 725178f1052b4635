/*
 * Builds a device-auth login manager from the button's audience and redirect URI, returning null
 * if the crash shield flags this listener or if setup throws.
 */
package Gallery

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceLoginManager
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.widget.DeviceLoginButton
import com.facebook.login.widget.LoginButton

class DeviceLoginClickListener(val button: DeviceLoginButton) : LoginButton.LoginClickListener() {
    override fun getLoginManager(): LoginManager? {
        if (CrashShieldHandler.b(this)) return null
        return try {
            // Settings are reread from the button on every call, so later changes to it apply at
            // the next call.
            val loginManager = DeviceLoginManager.getInstance().apply {
                defaultAudience = button.defaultAudience
                loginBehavior = LoginBehavior.DEVICE_AUTH
                deviceRedirectUri = button.deviceRedirectUri
            }
            loginManager
        } catch (e: Throwable) {
            CrashShieldHandler.a(this, e)
            null
        }
    }
}
