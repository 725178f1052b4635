package Gallery;

import android.media.MediaParser;

/**
 * Static wrappers over MediaParser calls, so callers can reach them through plain static methods.
 */
public abstract class MediaParserHelper {
    public static int readInput(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws java.io.IOException {
        return inputReader.read(bArr, i, i2);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * Throws ClassCastException when obj is not a MediaParser.InputReader.
     */
    public static MediaParser.InputReader toInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static void getSeekMapDuration(MediaParser.SeekMap seekMap) {
        seekMap.getDurationMicros();
    }
}
