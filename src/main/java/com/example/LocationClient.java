/*
 * Tracks location listener registrations on the client and turns them into requests to the
 * location service. requestLocationUpdates looks up or creates a LocationForwarder for the
 * listener key and sends its binder with the request, while removeLocationUpdates drops that
 * entry, clears its holder and sends a removal request. removeAllListeners sends a removal for
 * each non-null tracked entry in all three maps and then empties them. Mock mode is pushed to the
 * service and remembered, so resetMockMode can turn it off. getLastLocation, the two update
 * methods and setMockMode call checkConnected before using the service.
 */
package com.example;

import android.content.ContentProviderClient;
import android.content.Context;
import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages location listeners and requests sent to the {@link LocationService}.
 */
public final class LocationClient {

    /**
     * Used only for its package name, which getLastLocation passes to the service.
     */
    private final Context context;

    private final ServiceClient<LocationService> serviceConnection;

    private ContentProviderClient contentProvider;

    /**
     * Keyed by listener key, so registering the same listener again reuses one forwarder and
     * binder, and removal finds the forwarder that was sent.
     */
    private final Map<ListenerHolder.ListenerKey<LocationUpdateListener>, LocationForwarder> locationListeners;
    private final Map<ListenerHolder.ListenerKey<Object>, ListenerStub> stubListeners;
    private final Map<ListenerHolder.ListenerKey<LocationUpdateCallback>, LocationDispatcher> locationDispatchers;

    /**
     * Last mode the service accepted; it is set only after the service call returns, so a
     * RemoteException leaves it unchanged.
     */
    private boolean mockMode;

    public LocationClient(Context context, ServiceClient<LocationService> serviceConnection) {
        this.contentProvider = null;
        this.mockMode = false;
        this.context = context;
        this.locationListeners = new HashMap<>();
        this.stubListeners = new HashMap<>();
        this.locationDispatchers = new HashMap<>();
        this.serviceConnection = serviceConnection;
    }

    // Helper method used to read and write to the listener cache for 'requestLocationUpdates'.
    private final LocationForwarder getOrCreateListener(ListenerHolder<LocationUpdateListener> listenerHolder) {
        LocationForwarder found;
        LocationForwarder created;

        // Lookup and insert happen under the map lock, so two threads registering the same key at
        // once end up sharing one forwarder.
        synchronized(this.locationListeners) {
            found = this.locationListeners.get(listenerHolder.getListenerKey());

            if(found == null)
                created = new LocationForwarder(listenerHolder);
            else
                created = found;

            this.locationListeners.put(listenerHolder.getListenerKey(), created);
        }

        return created;
    }

    public final Location getLastLocation() throws RemoteException {
        this.serviceConnection.checkConnected();
        return this.serviceConnection.getService().getLastLocation(context.getPackageName());
    }

    public final void resetMockMode() throws RemoteException {
        // Skips the service round trip when mock mode was never enabled or was already turned off.
        if(this.mockMode)
            this.setMockMode(false);
    }

    public final void removeLocationUpdates(ListenerHolder.ListenerKey<LocationUpdateListener> listenerKey, ResultCallback callback) throws RemoteException {
        LocationForwarder listener;

        this.serviceConnection.checkConnected();

        Checks.checkNotNull(listenerKey, "Invalid null listener key");
        synchronized(this.locationListeners) {
            listener = this.locationListeners.remove(listenerKey);

            // An unknown or already removed key returns without contacting the service, so a
            // second removal of the same key sends nothing.
            if(listener == null)
                return;

            // The map lock stays held while the holder is cleared and the removal is sent, so a
            // concurrent request for the same key waits until both steps are done.
            listener.release();
            this.serviceConnection.getService().sendLocationRequest(LocationUpdateRequest.forListenerRemoval(listener, callback));
        }
    }

    public final void requestLocationUpdates(LocationRequest request, ListenerHolder<LocationUpdateListener> listenerHolder, ResultCallback resultCallback) throws RemoteException {
        LocationService serviceImpl;
        IBinder strongResultCallback;

        this.serviceConnection.checkConnected();

        // A listener already registered under this key gets the same forwarder back, so the
        // service receives the same binder again.
        LocationForwarder forwarder = this.getOrCreateListener(listenerHolder);

        serviceImpl = this.serviceConnection.getService();

        InternalLocationRequest locationRequest = InternalLocationRequest.from(request);

        // Without a result callback the request carries a null binder in that slot.
        if(resultCallback != null)
            strongResultCallback = resultCallback.asBinder();
        else
            strongResultCallback = null;

        final int REQUEST_TYPE_START = 1;

        serviceImpl.sendLocationRequest(new LocationUpdateRequest(
                REQUEST_TYPE_START,
                locationRequest,
                forwarder.asBinder(),
                null,
                null,
                strongResultCallback
        ));
    }

    public final void removeAllListeners() throws RemoteException {
        synchronized(this.locationListeners) {
            // Null values are skipped, and each removal passes null as its result callback.
            for(LocationForwarder locationForwarder : this.locationListeners.values())
                if(locationForwarder != null)
                    this.serviceConnection.getService().sendLocationRequest(LocationUpdateRequest.forListenerRemoval(locationForwarder, null));

            // If any send throws, this clear and the later maps are skipped, leaving those entries
            // tracked.
            this.locationListeners.clear();
        }

        synchronized(this.locationDispatchers) {
            for(LocationDispatcher locationDispatcher : this.locationDispatchers.values())
                if(locationDispatcher != null)
                    this.serviceConnection.getService().sendLocationRequest(LocationUpdateRequest.forCallbackRemoval(locationDispatcher, null));

            this.locationDispatchers.clear();
        }

        synchronized(this.stubListeners) {
            for (ListenerStub listenerStub : this.stubListeners.values())
                if (listenerStub != null)
                {
                    final int REQUEST_TYPE_REMOVE = 2;
                    this.serviceConnection.getService().sendListenerRequest(new ListenerUpdateRequest(REQUEST_TYPE_REMOVE, null, listenerStub.asBinder(), null));
                }
            this.stubListeners.clear();
        }
    }

    public final void setMockMode(boolean enabled) throws RemoteException {
        this.serviceConnection.checkConnected();
        this.serviceConnection.getService().setMockMode(enabled);
        this.mockMode = enabled;
    }

}
