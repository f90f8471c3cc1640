/*
 * Holds one accident entry that Gson maps from JSON, with each field taking the value of the key
 * named in its @SerializedName. Every value, including the year and the date-time, stays the raw
 * string from the JSON. A missing key leaves its field null.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Accident implements Serializable {

    @SerializedName(value = "AccidentDateTime")
    private String accidentDateTime;

    @SerializedName(value = "VehicleYear")
    private String vehicleYear;

    @SerializedName(value = "VehicleModel")
    private String vehicleModel;

    @SerializedName(value = "RegionName")
    private String regionName;

    @SerializedName(value = "AccidentNumber")
    private String accidentNumber;

    @SerializedName(value = "AccidentType")
    private String accidentType;

    @SerializedName(value = "VehicleMark")
    private String vehicleMark;

    /**
     * Kept as an ArrayList of strings, and the getter returns this same list, so changes a caller
     * makes to it show up here.
     */
    @SerializedName(value = "DamagePoints")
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

    public ArrayList<String> getDamagePoints() {
        return damagePoints;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }
}
