package Gallery;

public final class StringsHelper {

    /**
     * Replaces every occurrence of target in text with replacement.
     */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
