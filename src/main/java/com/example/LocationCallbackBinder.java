package com.example;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * The receiving end of location updates that LocationDispatcher extends.
 */
abstract class LocationCallbackBinder {

    public abstract void deliverAvailability(LocationAvailability locationAvailability);

    public abstract void deliverResult(LocationResult locationResult);
}
