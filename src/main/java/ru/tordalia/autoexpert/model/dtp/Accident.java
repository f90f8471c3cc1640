/*
 * Describes one accident entry as Gson maps it from a JSON object whose capitalized keys, such as
 * AccidentDateTime and RegionName, are bound to the fields by SerializedName. Every value,
 * including the date-time and the year, is kept as the received text, so any parsing or formatting
 * is left to the caller. Instances are Serializable so they can be carried inside
 * DtpRequestResult's accidents list when that object is serialized.
 */
package ru.tordalia.autoexpert.model.dtp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Accident implements Serializable {
    /**
     * Stored as a string, not a date type, so no time zone or format is applied on the way in.
     */
    @SerializedName("AccidentDateTime")
    private String accidentDateTime;
    @SerializedName("AccidentNumber")
    private String accidentNumber;
    @SerializedName("AccidentType")
    private String accidentType;
    @SerializedName("DamagePoints")
    private ArrayList<String> damagePoints;
    @SerializedName("RegionName")
    private String regionName;
    @SerializedName("VehicleDamageState")
    private String vehicleDamageState;
    @SerializedName("VehicleMark")
    private String vehicleMark;
    @SerializedName("VehicleModel")
    private String vehicleModel;
    /**
     * Text rather than a number, so comparing two years compares strings unless the caller
     * converts them first.
     */
    @SerializedName("VehicleYear")
    private String vehicleYear;

    public String getAccidentDateTime() {
        return accidentDateTime;
    }

    public String getAccidentNumber() {
        return accidentNumber;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public ArrayList<String> getDamagePoints() {
        return damagePoints;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getVehicleDamageState() {
        return vehicleDamageState;
    }

    public String getVehicleMark() {
        return vehicleMark;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }

    public void setAccidentDateTime(String accidentDateTime) {
        this.accidentDateTime = accidentDateTime;
    }

    public void setAccidentNumber(String accidentNumber) {
        this.accidentNumber = accidentNumber;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    /**
     * Stores the given list itself, so later changes to the caller's list show up here.
     */
    public void setDamagePoints(ArrayList<String> damagePoints) {
        this.damagePoints = damagePoints;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setVehicleDamageState(String vehicleDamageState) {
        this.vehicleDamageState = vehicleDamageState;
    }

    public void setVehicleMark(String vehicleMark) {
        this.vehicleMark = vehicleMark;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleYear(String vehicleYear) {
        this.vehicleYear = vehicleYear;
    }
}
