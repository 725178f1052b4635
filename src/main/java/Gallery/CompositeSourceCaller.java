/*
 * Adapter that lets a child media source report timeline changes to the composite source that owns
 * it. The token stored with each caller is passed back to the composite on every refresh, so the
 * composite can tell which child changed.
 */
package Gallery;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public final class CompositeSourceCaller
        implements MediaSource.MediaSourceCaller {
    public final CompositeMediaSource compositeSource;
    public final Object token;


    public CompositeSourceCaller(final CompositeMediaSource compositeMediaSource, final Object token) {
        this.compositeSource = compositeMediaSource;
        this.token = token;
    }

    @Override
    public final void onSourceInfoRefreshed(final MediaSource mediaSource, final Timeline timeline) {
        // The child's own source object and new timeline are passed on unchanged, along with the
        // token.
        compositeSource.onChildSourceInfoRefreshed(token, mediaSource, timeline);
    }
}
