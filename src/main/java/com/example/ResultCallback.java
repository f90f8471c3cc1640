/*
 * Binder interface whose single method receives a StatusResult; LocationClient passes its binder
 * along with location requests.
 */
package com.example;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {

    void onResult(StatusResult statusResult) throws RemoteException;

}
