/*
 * Gson object constructor that never builds anything: each construct call throws JsonIOException
 * carrying the message given when this constructor was created.
 */
package Gallery;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ErrorConstructor implements ObjectConstructor {
    public final String message;

    public ErrorConstructor(String message) {
        this.message = message;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        throw new JsonIOException(this.message);
    }
}
