/*
 * Bridges an OkHttp asynchronous callback to a Retrofit callback for one RetrofitCall. A raw
 * response is converted by the call's parseResponse and delivered to onResponse, while a network
 * failure or a parsing exception is delivered to onFailure. An exception thrown by the Retrofit
 * callback itself is handed to AnimationBase.throwIfFatal and then printed rather than rethrown
 * here.
 */
package Gallery;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class OkHttpCallbackAdapter implements Callback {
    public final RetrofitCall call;
    public final retrofit2.Callback callback;

    public OkHttpCallbackAdapter(RetrofitCall call, retrofit2.Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The Retrofit callback receives the wrapping RetrofitCall, not the OkHttp Call passed
        // into this method.
        try {
            this.callback.onFailure(this.call, e);
        } catch (Throwable t) {
            AnimationBase.throwIfFatal(t);
            t.printStackTrace();
        }

    }

    @Override
    public final void onResponse(Call call, Response rawResponse) {
        retrofit2.Callback callback = this.callback;
        RetrofitCall retrofitCall = this.call;

        retrofit2.Response response;
        try {
            response = retrofitCall.parseResponse(rawResponse);
        } catch (Throwable e) {
            AnimationBase.throwIfFatal(e);
            // Returning right after reporting the failure keeps a failed parse from also reaching
            // callSuccess, so the callback hears a single outcome per response.
            this.callFailure(e);
            return;
        }

        this.callSuccess(response);

    }

    private void callFailure(Throwable e) {
        try {
            this.callback.onFailure(this.call, e);
        } catch (Throwable t) {
            AnimationBase.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    private void callSuccess(retrofit2.Response response) {
        try {
            this.callback.onResponse(this.call, response);
        } catch (Throwable t) {
            AnimationBase.throwIfFatal(t);
            t.printStackTrace();
        }

    }
}
