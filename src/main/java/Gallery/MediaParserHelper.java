/*
 * Static pass-through helpers for MediaParser: read bytes from an InputReader and query its
 * length, cast an object to InputReader, and ask a SeekMap for its duration.
 */
package Gallery;

import android.media.MediaParser;

public abstract class MediaParserHelper {
    /**
     * Returns the reader's own result, which may count fewer bytes than length.
     */
    public static int readInput(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
        return inputReader.read(buffer, offset, length);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * Throws ClassCastException when source is not a MediaParser.InputReader.
     */
    public static MediaParser.InputReader toInputReader(Object source) {
        return (MediaParser.InputReader) source;
    }

    public static void getSeekMapDuration(MediaParser.SeekMap seekMap) {
        seekMap.getDurationMicros();
    }
}
