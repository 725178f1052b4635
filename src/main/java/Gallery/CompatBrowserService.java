/*
 * Media browser callback that answers an item load request by wrapping the platform result and
 * sending back a null item.
 */
package Gallery;

import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

public class CompatBrowserService extends androidx.media.e {
    
    public final androidx.media.g delegate;
    
    public CompatBrowserService(androidx.media.g browser, MediaBrowserServiceCompat browserService) {
        super(browser, browserService);
        this.delegate = browser;
    }
    
    @Override
    public final void onLoadItem(String mediaId, MediaBrowserService.Result result) {
        MultiRoleHolder resultWrapper = new MultiRoleHolder(result, 16);
        androidx.media.c browser = this.delegate.e.c;
        // Replies with null for every mediaId, so clients receive no item.
        resultWrapper.sendMediaResult(null);
    }
}
