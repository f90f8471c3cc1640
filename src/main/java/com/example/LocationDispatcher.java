/*
 * Turns callbacks arriving on this binder into listener notifications: each availability or result
 * is wrapped in a new AvailabilityNotifier or LocationResultNotifier and handed to the stored
 * ListenerHolder. The held listener must be a LocationCallback for the notifier's cast to succeed.
 * LocationClient sends this binder to the service for callback removal.
 */
package com.example;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

final class LocationDispatcher extends LocationCallbackBinder {

    private ListenerHolder<LocationCallback> listenerHolder;

    LocationDispatcher(ListenerHolder<LocationCallback> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void deliverAvailability(LocationAvailability locationAvailability) {
        this.listenerHolder.notifyListener(new AvailabilityNotifier(this, locationAvailability));
    }

    @Override
    public final void deliverResult(LocationResult locationResult) {
        this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
    }

}
