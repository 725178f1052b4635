/*
 * Runnable that applies one action to a WebView, chosen by an int fixed at construction: 0
 * destroys the view, 1 and any other value each pass it to a separate static helper.
 */
package Gallery;

import android.webkit.WebView;

public final class WebViewTask implements Runnable {
    public final int action;
    public final WebView webView;

    public WebViewTask(WebView webView, int action) {
        this.action = action;
        this.webView = webView;
    }

    @Override
    public final void run() {
        int i = this.action;
        WebView webView = this.webView;
        switch (i) {
            case 0:
                webView.destroy();
                return;
            case 1:
                com.applovin.impl.tr.g(webView);
                return;
            default:
                com.applovin.impl.tr.e(webView);
                return;
        }
    }
}
