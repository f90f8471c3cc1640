package com.example;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each field maps to the key in its JsonFieldName annotation, not to its Java name. There are no
 * setters.
 */
public class Accident implements Serializable {

    @JsonFieldName(value = "AccidentDateTime")
    private String accidentDateTime;

    @JsonFieldName(value = "VehicleYear")
    private String vehicleYear;

    @JsonFieldName(value = "VehicleModel")
    private String vehicleModel;

    @JsonFieldName(value = "RegionName")
    private String regionName;

    @JsonFieldName(value = "AccidentNumber")
    private String accidentNumber;

    @JsonFieldName(value = "AccidentType")
    private String accidentType;

    @JsonFieldName(value = "VehicleMark")
    private String vehicleMark;

    /**
     * ArrayList is Serializable, which this field needs because the enclosing class is
     * Serializable.
     */
    @JsonFieldName(value = "DamagePoints")
    private ArrayList<String> damagePoints;

    public String getAccidentDateTime() {
        return accidentDateTime;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAccidentNumber() {
        return accidentNumber;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public String getVehicleMark() {
        return vehicleMark;
    }

    /**
     * Returns the stored list itself, so caller changes show here. It is null until populated.
     */
    public ArrayList<String> getDamagePoints() {
        return damagePoints;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }
}
