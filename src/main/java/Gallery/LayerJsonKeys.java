/*
 * Prebuilt Lottie JsonReader options for five layer keys, matched by their index.
 */
package Gallery;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class LayerJsonKeys {
    public static final JsonReader.Options layerOptions = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
