package com.example;

import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

// callback interface, notify on the state of connection or interruptions
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause, boolean isTemporary);

    /**
     * Called with the reason when a connection cannot be made.
     */
    void onConnectionFailed(ConnectionResult connectionResult);
}
