/*
 * Reads a CharSequence backwards from pos, one code point per call, and reports each code point's
 * Unicode directionality. The answers for chars below 1792 are cached in a static table built once
 * with Character.getDirectionality.
 */
package Gallery;

public final class TextDirectionReader {
    public static final byte[] DIRECTIONALITY_TABLE;
    public final int length;
    public char lastChar;
    public int pos;
    public final CharSequence text;

    static {
        final int n = 1792;
        DIRECTIONALITY_TABLE = new byte[n];
        for (int i = 0; i < n; ++i) {
            TextDirectionReader.DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public TextDirectionReader(final CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    // Steps back over one code point and returns its directionality.
    public final byte previousDirectionality() {
        // Requires pos > 0, or charAt(-1) throws; lastChar keeps the raw char even when it is half
        // of a surrogate pair.
        final char char1 = this.text.charAt(this.pos - 1);
        this.lastChar = char1;
        if (Character.isLowSurrogate(char1)) {
            final int codePointBefore = Character.codePointBefore(this.text, this.pos);
            // A surrogate pair moves pos back by 2; a lone low surrogate makes codePointBefore
            // return that char alone, so pos moves back by 1.
            this.pos -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        --this.pos;
        final char lastChar = this.lastChar;
        if (lastChar < '\u0700') {
            return TextDirectionReader.DIRECTIONALITY_TABLE[lastChar];
        }
        return Character.getDirectionality(lastChar);
    }
}
