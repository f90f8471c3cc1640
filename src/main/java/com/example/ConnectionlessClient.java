package com.example;

import android.os.Looper;

// client for APIs that work without a connection; calls go straight to the GoogleApi
public final class ConnectionlessClient<O extends Api.ApiOptions> extends UnsupportedApiClient {
    private final GoogleApi<O> api;

    public ConnectionlessClient(GoogleApi<O> api) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.api = api;
    }

    // simply delegate all api calls
    @Override
    public final <A extends Api.AnyClientKey, T extends ApiCalls.ApiMethod<? extends Result, A>> T c(T apiCall) {
        // The call is passed to the GoogleApi directly; no connection state is checked first.
        return api.doRead(apiCall);
    }

    /**
     * Callbacks use the GoogleApi's looper.
     */
    @Override
    public final Looper getLooper() {
        // delegate
        return api.getLooper();
    }

    /**
     * Does nothing here, as does the method below.
     */
    @Override
    public final void a(TransformedResultImpl transformedResultImpl) {
    }

    @Override
    public final void b(TransformedResultImpl transformedResultImpl) {
    }
}
