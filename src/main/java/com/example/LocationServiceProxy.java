/*
 * Implements LocationService by marshalling each call into a binder transaction. Every method
 * follows the same sequence: newRequestParcel writes the interface token, the arguments follow,
 * and a ServiceProxy transact helper sends the parcel under the method's fixed code and recycles
 * it. Only getLastLocation reads a reply.
 */
package com.example;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationServiceProxy extends ServiceProxy implements LocationService {

    LocationServiceProxy(IBinder value) {
        super(value, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void sendLocationRequest(LocationUpdateRequest request) throws RemoteException {
        final int LOCATION_REQUEST = 59;

        Parcel transactionData = this.newRequestParcel();
        ParcelCodec.writeTyped(transactionData, request);
        this.transactVoid(LOCATION_REQUEST, transactionData);
    }

    @Override
    public final void sendListenerRequest(ListenerUpdateRequest request) throws RemoteException {
        final int LISTENER_REQUEST = 75;

        Parcel transactionData = this.newRequestParcel();
        ParcelCodec.writeTyped(transactionData, request);
        this.transactVoid(LISTENER_REQUEST, transactionData);
    }

    @Override
    public final Location getLastLocation(String packagename) throws RemoteException {
        final int GET_LAST_LOCATION = 21;
        Location location;
        Parcel reply;

        Parcel transactionData = this.newRequestParcel();
        // The package name is the only argument after the interface token.
        transactionData.writeString(packagename);
        reply = this.transactAndRead(GET_LAST_LOCATION, transactionData);
        // transactAndRead leaves the reply to the caller, so after readTyped decodes the Location
        // the reply is recycled here.
        location = ParcelCodec.readTyped(reply, Location.CREATOR);
        reply.recycle();

        return location;
    }

    @Override
    public final void setMockMode(boolean enable) throws RemoteException {
        final int SET_MOCK_MODE = 12;

        Parcel transactionData = this.newRequestParcel();
        ParcelCodec.writeBoolean(transactionData, enable);
        this.transactVoid(SET_MOCK_MODE, transactionData);
    }

}
