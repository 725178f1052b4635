/*
 * Interface for building a ContentInfoCompat: set the link URI, source flag and extras, then call
 * build.
 */
package Gallery;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    void setSourceFlag(int i);

    ContentInfoCompat build();

    void setExtras(Bundle bundle);
}
