/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load. sdkInt stays null when the class
 * or field is missing, the value is not an Integer, or it is not positive.
 */
package Gallery;

public abstract class AndroidSdkVersion {
    public static final Integer sdkInt;

    static {
        Integer fallback = null;
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = null;
        }
        sdkInt = value != null && value.intValue() > 0 ? value : fallback;
    }
}
