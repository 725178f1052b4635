/*
 * Converter that closes the given ResponseBody and always returns null, so the body's content is
 * discarded.
 */
package Gallery;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ResponseBodyCloser implements Converter {
    public static final ResponseBodyCloser INSTANCE;

    static {
        INSTANCE = new ResponseBodyCloser();
    }

    @Override
    public final Object convert(final Object o) {
        ((ResponseBody)o).close();
        return null;
    }
}
