/*
 * An OkHttp interceptor that rebuilds each outgoing request with a JSON Content-Type header and an
 * X-Api-Key header, then passes it along the chain.
 */
package com.ads.control.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // OkHttp requests are immutable, so the headers go onto a builder copy of the original
        // request.
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already carries Content-Type
        // ends up with two values.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("X-Api-Key", "YOUR_API_KEY");

        // Hands the rebuilt request to the next interceptor or to the network and returns that
        // response unchanged.
        return chain.proceed(builder.build());
    }
}
