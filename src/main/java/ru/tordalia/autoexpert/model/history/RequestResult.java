/*
 * Middle layer of the history payload, reached through HistoryResponse.getRequestResult(),
 * grouping the ownership periods wrapper, a Vehicle and the passport data. Each part stays null
 * when its JSON key is missing, so callers must check it before reading through it. The fields
 * carry no annotations, so their Java names are the JSON keys.
 */
package ru.tordalia.autoexpert.model.history;

import java.io.Serializable;

public class RequestResult implements Serializable {
    private OwnershipPeriods ownershipPeriods;
    private Vehicle vehicle;
    private VehiclePassport vehiclePassport;

    public OwnershipPeriods getOwnershipPeriods() {
        return this.ownershipPeriods;
    }

    public Vehicle getVehicle() {
        return this.vehicle;
    }

    public VehiclePassport getVehiclePassport() {
        return this.vehiclePassport;
    }

    public void setOwnershipPeriods(OwnershipPeriods ownershipPeriods) {
        this.ownershipPeriods = ownershipPeriods;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehiclePassport(VehiclePassport vehiclePassport) {
        this.vehiclePassport = vehiclePassport;
    }
}
