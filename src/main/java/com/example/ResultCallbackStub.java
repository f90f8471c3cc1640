/*
 * Receiving side of ResultCallback: the constructor registers the callback descriptor, and
 * handleTransaction decodes a StatusResult for transaction code 1 and passes it to the subclass's
 * onResult.
 */
package com.example;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class ResultCallbackStub extends CallbackBinder implements ResultCallback {

    public ResultCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;

        final int ON_RESULT = 1;

        switch(code) {
            case ON_RESULT:
                this.onResult(ParcelCodec.readTyped(data, StatusResult.CREATOR));
                handled = true;
                break;
            // Any other code returns false and is left unhandled.
            default:
                handled = false;
                break;
        }

        return handled;
    }

}
