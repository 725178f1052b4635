package Gallery;

/**
 * The log helper under the name some callers use; the work is TextHelper's.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder sb, String text, String tag) {
        TextHelper.logErrorAppend(sb, text, tag);
    }
}
