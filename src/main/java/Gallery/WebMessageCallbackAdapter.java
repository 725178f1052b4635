/*
 * Bridges platform WebMessagePort callbacks to an androidx WebMessageCallbackCompat: each incoming
 * message is forwarded with its port wrapped in a WebMessagePortImpl and the WebMessage converted
 * by ApiHelperForM.d.
 */
package Gallery;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.ApiHelperForM;
import androidx.webkit.internal.WebMessagePortImpl;

public final class WebMessageCallbackAdapter extends WebMessagePort.WebMessageCallback {
    public final WebMessagePortCompat.WebMessageCallbackCompat callback;

    public WebMessageCallbackAdapter(WebMessagePortCompat.WebMessageCallbackCompat webMessageCallback) {
        this.callback = webMessageCallback;
    }

    @Override // android.webkit.WebMessagePort.WebMessageCallback
    public final void onMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        // A new WebMessagePortImpl wrapper is created for each message, so two calls never share
        // the same wrapper object.
        this.callback.onMessage(new WebMessagePortImpl(webMessagePort), ApiHelperForM.d(webMessage));
        this.callback.getClass();
    }
}
