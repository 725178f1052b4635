/*
 * Static helpers for building strings, turning numeric codes into names and logging through
 * android.util.Log. Several methods append to a caller's StringBuilder and return its whole text,
 * so the builder keeps the appended parts afterwards. Others start a new builder from a prefix.
 * The name lookups return the literal text "null" for codes they do not know.
 */
package Gallery;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import java.util.HashMap;
import java.util.regex.Matcher;

public abstract class TextHelper {
    /**
     * Codes 1 to 6 have names; anything else, including 0 and negatives, gives "null".
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 8 have names; anything else gives "null".
     */
    public static String anchorName(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    /**
     * A null suffix is appended as "null", so 5 and null give "5null".
     */
    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Example: value 10, origin 2, scale 3 and offset 1 give (10 - 2) * 3 + 1 = 25.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * String.valueOf turns null into "null", so a null text gives 4 plus extra.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    /**
     * A null text throws. The product wraps on int overflow. A hash of 10, offset 1 and factor 31
     * give 341.
     */
    public static int hashCombine(String text, int offset, int factor) {
        return (text.hashCode() + offset) * factor;
    }

    public static int parseGroupInt(Matcher matcher, int group, int radix) {
        String groupText = matcher.group(group);
        // An unmatched group gives null, so this throws NullPointerException before parsing. Text
        // invalid in the radix throws NumberFormatException; "ff" with radix 16 gives 255.
        groupText.getClass();
        return Integer.parseInt(groupText, radix);
    }

    /**
     * The inflater comes from the parent's context, but the view is attached to root only when
     * attachToRoot is true, and then inflate returns root rather than the new view.
     */
    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Negative values print as two's complement, so -1 gives "ffffffff"; the caller's builder
     * keeps the digits.
     */
    public static String appendHex(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    /**
     * Unlike string concatenation, new StringBuilder(prefix) throws on a null prefix; the same
     * holds for the other prefix-started builders below.
     */
    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatWithChar(String prefix, String text, char c) {
        return new StringBuilder(prefix).append(text).append(c).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The builder is changed in place, so calling this twice on one builder repeats the parts.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * capacity only presizes the builder; it still grows past it when the strings are longer.
     */
    public static StringBuilder newBuilderFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * A null exception message is logged as the text "null".
     */
    public static void logError(Exception exc, StringBuilder sb, String tag) {
        sb.append(exc.getMessage());
        Log.e(tag, sb.toString());
    }

    public static void logInfo(String prefix, int value, String tag) {
        Log.i(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logDebug(String prefix, String text, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(text).toString());
    }

    public static void logErrorAppend(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.e(tag, sb.toString());
    }

    /**
     * Same appends as appendFour, but nothing is returned; the text stays in sb.
     */
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * The second key is written last, so if both keys are equal the second value wins. Note the
     * order: secondValue comes before secondKey.
     */
    public static void putTwoEntries(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    public static void logDebugInt(String prefix, int value, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logWarnInt(String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static String runReasonName(int reason) {
        // 1 gives INITIALIZE, 2 gives SWITCH_TO_SOURCE_SERVICE, 3 gives DECODE_DATA and anything
        // else gives "null".
        return reason != 1 ? reason != 2 ? reason != 3 ? "null" : "DECODE_DATA" : "SWITCH_TO_SOURCE_SERVICE" : "INITIALIZE";
    }
}
