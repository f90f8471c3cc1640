// Stand-in for Firebase's InstanceIdResult (firebase-iid: the registry serves only versions from 19.0.0 on, which need AndroidX,
// and this support-library app can't use AndroidX).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
