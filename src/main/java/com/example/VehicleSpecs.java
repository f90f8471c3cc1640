/*
 * Technical details of one vehicle nested in VehicleDetails, each read by Gson from its matching
 * JSON key. Every value, including the numeric ones such as year, engine volume and both power
 * figures, is kept as the raw string, so callers must parse them and handle null when a key is
 * missing. Serializable so it serializes as part of VehicleDetails.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleSpecs implements Serializable {
     @SerializedName(value = "bodyNumber")
     private String bodyNumber;
     @SerializedName(value = "color")
     private String color;
     @SerializedName(value = "engineVolume")
     private String engineVolume;
     @SerializedName(value = "year")
     private String year;
     @SerializedName(value = "vin")
     private String vin;
     @SerializedName(value = "powerKwt")
     private String powerKwt;
     @SerializedName(value = "type")
     private String type;
     @SerializedName(value = "powerHp")
     private String powerHp;
     @SerializedName(value = "model")
     private String model;

    public String getEngineVolume() {
        return engineVolume;
    }

    public String getColor() {
        return color;
    }

    public String getBodyNumber() {
        return bodyNumber;
    }

    public String getYear() {
        return year;
    }

    public String getVin() {
        return vin;
    }

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }

    public String getPowerHp() {
        return powerHp;
    }

    public String getPowerKwt() {
        return powerKwt;
    }
}
