/*
 * Runnable that reports a ConnectionResult with code 4 to the owner's callbacks through onError.
 */
package com.example;

import com.google.android.gms.common.ConnectionResult;

final class SignInRequiredNotifier implements Runnable {
    private final ConnectionOwner owner;

    SignInRequiredNotifier(ConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.callbacks.onError(new ConnectionResult(4));
    }
}
