/*
 * Carries one LocationResult to a holder's listener: LocationDispatcher creates one per delivered
 * result and passes it to ListenerHolder.notifyListener, and the object given to
 * notifyListenerItem receives onLocationResult. onNotifyFailed does nothing.
 */
package com.example;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier implements ListenerHolder.Notifier {

    private final LocationResult result;

    LocationResultNotifier(LocationDispatcher listener, LocationResult result) {
        this.result = result;
    }

    /**
     * The held listener must be a LocationCallback, or this cast throws.
     */
    @Override
    public final void notifyListenerItem(Object instance) {
        ((LocationCallback) instance).onLocationResult(result);
    }

    @Override
    public final void onNotifyFailed() {

    }

}
