/*
 * Pairs a MediaCodec CryptoInfo with its own Pattern, which starts as Pattern(0, 0).
 */
package Gallery;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo info;
    public final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.info = cryptoInfo;
    }
}
