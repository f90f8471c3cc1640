/*
 * Client-side contract of the remote location service: location and listener requests, the last
 * known location for a package, and mock mode. LocationServiceProxy implements it over a binder,
 * and each call can throw RemoteException.
 */
package com.example;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationService extends IInterface {

    void sendLocationRequest(LocationUpdateRequest request) throws RemoteException;

    void sendListenerRequest(ListenerUpdateRequest request) throws RemoteException;

    Location getLastLocation(String packagename) throws RemoteException;

    void setMockMode(boolean enable) throws RemoteException;

}
