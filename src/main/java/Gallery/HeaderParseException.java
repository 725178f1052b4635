/*
 * Checked IOException subtype whose only state is the message given to its constructor.
 */
package Gallery;

import java.io.IOException;

public final class HeaderParseException extends IOException {
    public HeaderParseException(String message) {
        super(message);
    }
}
