/*
 * One vehicle entry of a VehicleInfoResult, read from JSON keys w_reg_inic, w_god_vyp, w_model and
 * w_data_pu into string fields, with no dates or years parsed. Serializable because WantedResponse
 * sends it inside a Java-serialized VehicleInfoResult.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleInfo implements Serializable {
    @SerializedName(value = "w_reg_inic")
    private String registrationStart;
    @SerializedName(value = "w_god_vyp")
    private String yearOfManufacture;
    @SerializedName(value = "w_model")
    private String model;
    @SerializedName(value = "w_data_pu")
    private String purchaseDate;

    public String getModel() {
        return model;
    }

    public String getYearOfManufacture() {
        return yearOfManufacture;
    }

    public String getRegistrationStart() {
        return registrationStart;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }
}
