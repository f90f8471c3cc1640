/*
 * Abstract ApiTask for calls that check, against a gateway, whether their required features are
 * present and which features those are.
 */
package com.example;

import com.google.android.gms.common.Feature;

public abstract class FeatureRequestTask extends ApiTask {

    public FeatureRequestTask(int errorCode) {
        super(errorCode);
    }

    public abstract boolean hasFeatures(GoogleApiManager.ClientCallbacks<?> gateway);

    public abstract Feature[] getRequiredFeatures(GoogleApiManager.ClientCallbacks<?> gateway);
}
