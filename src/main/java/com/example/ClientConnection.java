/*
 * Lifecycle and execution contract for a client connection: asynchronous and time-bounded blocking
 * connects, teardown and session clearing, diagnostics dumping and dispatch of typed api calls.
 */
package com.example;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public interface ClientConnection {

    void connect();

    void disconnect();

    void clearSession();

    boolean isConnected();

    void dump(String str, FileDescriptor fd, PrintWriter pw, String[] args);

    <A extends Api.AnyClientKey, T extends ApiCalls.ApiMethod<? extends Result, A>> T execute(T apiCall);

    ConnectionResult blockingConnect(long j, TimeUnit unit);
}
