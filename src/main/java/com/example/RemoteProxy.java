/*
 * Base for binder proxies: it holds the remote binder and its interface descriptor, builds request
 * parcels that start with the descriptor token, and sends them as blocking transactions.
 * Subclasses call newRequestParcel, write their arguments, then one of the transact methods, which
 * always recycles the request. transactAndRead hands the reply back for the caller to read and
 * recycle, while transactVoid recycles both parcels.
 */
package com.example;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for client-side binder proxies.
 */
public class RemoteProxy implements IInterface {
    
    private final IBinder remote;
    private final String interfaceDescriptor;
    
    protected RemoteProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
    }
    
    @Override
    public IBinder asBinder() {
        return this.remote;
    }
    
    protected final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.interfaceDescriptor);
        return request;
    }
    
    protected final Parcel transactAndRead(int code, Parcel request) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            remote.transact(code, request, result, 0);
            // readException rethrows an exception the remote side wrote into the reply, so remote
            // failures surface in the caller.
            result.readException();
        } catch (RemoteException | RuntimeException e) {
            
            // No caller receives this reply once transact or readException throws, so it is recycled
            // before rethrowing.
            result.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        
        return result;
    }
    
    protected final void transactVoid(int code, Parcel request) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            remote.transact(code, request, result, 0);
            result.readException();
        } finally {
            request.recycle();
            result.recycle();
        }
    }
    
}
