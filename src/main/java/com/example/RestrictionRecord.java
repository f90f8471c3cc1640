/*
 * One restriction entry decoded by Gson, mapping short JSON keys such as ogrkod, dateogr and
 * osnOgr onto the fields below; every value stays the raw string from the JSON. It must stay
 * Serializable because RestrictionsResponse sends the enclosing RestrictionsResult through
 * Parcel.writeSerializable, which needs every nested object to be serializable.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestrictionRecord implements Serializable {

    @SerializedName(value = "ogrkod")
    private String restrictionCode;

    @SerializedName(value = "divtype")
    private String divisionType;

    @SerializedName(value = "dateogr")
    private String restrictionDate;

    @SerializedName(value = "tsmodel")
    private String vehicleModel;

    @SerializedName(value = "tsyear")
    private String vehicleYear;

    @SerializedName(value = "osnOgr")
    private String mainRestriction;

    @SerializedName(value = "regname")
    private String regName;

    @SerializedName(value = "phone")
    private String phone;

    public String getMainRestriction() {
        return mainRestriction;
    }

    public String getRegName() {
        return regName;
    }

    public String getRestrictionCode() {
        return restrictionCode;
    }

    public String getDivisionType() {
        return divisionType;
    }

    public String getRestrictionDate() {
        return restrictionDate;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }

    public String getPhone() {
        return phone;
    }
}
