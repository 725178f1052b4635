/*
 * Prebuilt JsonReader name options that match the key ef, and the keys ty and v, by index.
 */
package Gallery;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class LottieJsonKeys {
    public static final JsonReader.Options EF_NAMES = JsonReader.Options.of("ef");
    public static final JsonReader.Options TY_V_NAMES = JsonReader.Options.of("ty", "v");
}
