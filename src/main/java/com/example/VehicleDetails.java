/*
 * Groups the ownership periods, vehicle specs and passport for a history lookup; each is a nested
 * JSON object and stays null when its key is absent. Every part is Serializable, so the whole tree
 * can be Java-serialized.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleDetails implements Serializable {

    @SerializedName(value = "ownershipPeriods")
     private OwnershipPeriods ownershipPeriods;

    @SerializedName(value = "vehicle")
     private VehicleSpecs vehicle;

    @SerializedName(value = "vehiclePassport")
     private VehiclePassport vehiclePassport;

    public OwnershipPeriods getOwnershipPeriods() {
        return ownershipPeriods;
    }

    public VehicleSpecs getVehicle() {
        return vehicle;
    }

    public VehiclePassport getVehiclePassport() {
        return vehiclePassport;
    }
}
