/*
 * Immutable triple that pairs a Glide ResourceTranscoder with two classes, stored as dataClass and
 * transcodeClass, all set once in the constructor.
 */
package Gallery;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderEntry {
    public final Class dataClass;
    public final ResourceTranscoder transcoder;
    public final Class transcodeClass;

    public TranscoderEntry(Class cls, Class cls2, ResourceTranscoder resourceTranscoder) {
        this.dataClass = cls;
        this.transcodeClass = cls2;
        this.transcoder = resourceTranscoder;
    }
}
