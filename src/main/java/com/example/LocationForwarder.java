/*
 * Relays each location delivered to this binder to a ListenerHolder through a
 * LocationChangedNotifier. LocationClient creates one per listener key and calls release to clear
 * the holder when the listener is removed.
 */
package com.example;

import android.location.Location;

/**
 * Forwards location changes to the listener of a {@link ListenerHolder}.
 */
final class LocationForwarder extends LocationListenerBinder {

    private final ListenerHolder<LocationUpdateListener> listenerHolder;

    LocationForwarder(ListenerHolder<LocationUpdateListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Synchronized on the same monitor as release, so a notification and a clear never overlap.
     */
    @Override
    public final synchronized void onLocationChanged(Location location) {
        this.listenerHolder.notifyListener(new LocationChangedNotifier(this, location));
    }

    public final synchronized void release() {
        this.listenerHolder.clear();
    }

}
