// Stand-in for Google Play services: a sign-in stand-in client that connects at once for the account it is built with (no Google service is reached).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final String accountName;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private volatile boolean connected;

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private GoogleApiClient(Builder builder) {
        context = builder.context.getApplicationContext() == null ? builder.context : builder.context.getApplicationContext();
        accountName = builder.accountName;
        connectionCallbacks = builder.connectionCallbacks;
        failedListeners = builder.failedListeners;
    }

    public Context getContext() {
        return context;
    }

    /** Connects for the account given to the builder; with none, sign-in is required. Callbacks come on the main thread. */
    public void connect() {
        if (connected) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (accountName == null || accountName.isEmpty()) {
            ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED);
            for (OnConnectionFailedListener listener : failedListeners) {
                main.post(() -> listener.onConnectionFailed(result));
            }
            return;
        }
        // Set before any callback runs, so isConnected is true right after connect, unlike the
        // SDK, where connecting is asynchronous and isConnected stays false until onConnected.
        connected = true;
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            main.post(() -> {
                if (connected) {
                    callbacks.onConnected(null);
                }
            });
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Always false here, since connect finishes at once; the SDK reports true while a connection
     * is under way.
     */
    public boolean isConnecting() {
        return false;
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final List<Api<?>> apis = new ArrayList<>();
        private String accountName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        /**
         * The scope is dropped here, unlike the SDK, which requests it when connecting.
         */
        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            connectionCallbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalStateException("must call addApi() to add at least one API");
            }
            return new GoogleApiClient(this);
        }
    }
}
