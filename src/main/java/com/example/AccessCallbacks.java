/*
 * Callback contract that receives either a connection failure or an account accessor together with
 * the scopes to request access for.
 */
package com.example;

import com.google.android.gms.common.internal.IAccountAccessor;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface AccessCallbacks {

    void onError(ConnectionResult reason);

    void requestAccess(IAccountAccessor iBinder, Set<Scope> ids);
}
