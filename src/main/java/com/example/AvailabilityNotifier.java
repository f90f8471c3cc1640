/*
 * Carries one LocationAvailability value to a holder's listener: LocationDispatcher creates one
 * per availability update and passes it to ListenerHolder.notifyListener, and the object given to
 * notifyListenerItem receives onLocationAvailability. onNotifyFailed does nothing.
 */
package com.example;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.LocationAvailability;

final class AvailabilityNotifier implements ListenerHolder.Notifier
{
    private final LocationAvailability availability;

    AvailabilityNotifier(LocationDispatcher outer, LocationAvailability availability) {
        this.availability = availability;
    }

    /**
     * The held listener must be a LocationCallback, or this cast throws ClassCastException.
     */
    @Override
    public final void notifyListenerItem(Object instance) {
        ((LocationCallback) instance).onLocationAvailability(this.availability);
    }

    @Override
    public final void onNotifyFailed() {

    }
}
