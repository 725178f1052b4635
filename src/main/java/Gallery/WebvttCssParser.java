/*
 * Splits WebVTT CSS text held in a ParsableByteArray into tokens. skipWhitespaceAndComments drops
 * blanks and block comments, and readIdentifier collects a run of name characters. readToken
 * combines the two and falls back to a single character. The two patterns match voice selectors
 * and dimension values with a unit.
 */
package Gallery;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class WebvttCssParser {
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Allows an optional fractional part: "1.5em" gives the groups "1.5" and "em", ".5px" matches,
     * and "5." does not.
     */
    public static final Pattern DIMENSION_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ParsableByteArray input = new ParsableByteArray();
    public final StringBuilder tokenBuilder = new StringBuilder();

    public static String readIdentifier(ParsableByteArray parsableByteArray, StringBuilder sb) {
        sb.setLength(0);
        int position = parsableByteArray.b;
        int limit = parsableByteArray.c;
        boolean done = false;
        while (position < limit && !done) {
            char c = (char) parsableByteArray.a[position];
            // Name characters are ASCII letters, digits, '#', '-', '.' and '_'; for example
            // "p.note{" yields "p.note".
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                done = true;
            } else {
                position++;
                sb.append(c);
            }
        }
        // Passes A the count consumed, which is position minus b.
        parsableByteArray.A(position - parsableByteArray.b);
        return sb.toString();
    }

    public static String readToken(ParsableByteArray parsableByteArray, StringBuilder sb) {
        skipWhitespaceAndComments(parsableByteArray);
        // If a() returns zero after skipping, the result is null.
        if (parsableByteArray.a() == 0) {
            return null;
        }
        String readIdentifier = readIdentifier(parsableByteArray, sb);
        if (!"".equals(readIdentifier)) {
            return readIdentifier;
        }
        // A non-name character such as '{' comes back as a one-character token read by p().
        return new StringBuilder(1).append((char) parsableByteArray.p()).toString();
    }

    public static void skipWhitespaceAndComments(ParsableByteArray parsableByteArray) {
        while (true) {
            boolean skipping = true;
            while (parsableByteArray.a() > 0 && skipping) {
                byte[] data = parsableByteArray.a;
                int position = parsableByteArray.b;
                byte current = data[position];
                if (((char) current) != '\t' && ((char) current) != '\n' && ((char) current) != '\f' && ((char) current) != '\r' && ((char) current) != ' ') {
                    int limit = parsableByteArray.c;
                    int end = position + 2;
                    if (end <= limit && current == 47 && ((char) data[position + 1]) == '*') {
                        // Skip to the end of the block comment, or to the limit if it is unterminated.
                        while (true) {
                            int next = end + 1;
                            if (next >= limit) {
                                end = limit;
                                break;
                            } else if (((char) data[end]) == '*' && ((char) data[next]) == '/') {
                                end += 2;
                                break;
                            } else {
                                end = next;
                            }
                        }
                        parsableByteArray.A(end - parsableByteArray.b);
                    } else {
                        skipping = false;
                    }
                } else {
                    parsableByteArray.A(1);
                }
            }
            return;
        }
    }
}
