package com.example;

import java.io.Serializable;

/**
 * Every value, including engineVolume, year and both power figures, is kept as a string. Kilowatts
 * and horsepower are stored separately, with no conversion between them.
 */
public class VehicleSpecs implements Serializable {
     @JsonFieldName(value = "bodyNumber")
     private String bodyNumber;
     @JsonFieldName(value = "color")
     private String color;
     @JsonFieldName(value = "engineVolume")
     private String engineVolume;
     @JsonFieldName(value = "year")
     private String year;
     @JsonFieldName(value = "vin")
     private String vin;
     @JsonFieldName(value = "powerKwt")
     private String powerKwt;
     @JsonFieldName(value = "type")
     private String type;
     @JsonFieldName(value = "powerHp")
     private String powerHp;
     @JsonFieldName(value = "model")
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
