package Gallery;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ApiService's OkHttp interceptor: sends the API key with every request in the app_secret header,
 * the header the app's other REST client uses for its key. kind is the merged class's case; only
 * case 0 exists.
 */
public final class CustomInterceptor implements Interceptor {
    public final String key;
    public final int kind;

    public CustomInterceptor(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header("app_secret", this.key).build();
        return chain.proceed(request);
    }
}
