package com.example;

import java.io.Serializable;

/**
 * Must be Serializable because HistoryResponse is, and each nested type here must be Serializable
 * too.
 */
public class VehicleDetails implements Serializable {

    @JsonFieldName(value = "ownershipPeriods")
     private OwnershipPeriods ownershipPeriods;

    @JsonFieldName(value = "vehicle")
     private VehicleSpecs vehicle;

    @JsonFieldName(value = "vehiclePassport")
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
