/*
 * Serializable Gson target describing a vehicle entry: blank number, ORGN organization, mark,
 * model, government number, year and comment, all kept as strings. Only getters exist, so values
 * come from deserialization alone, and a missing key leaves its field null.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleInfoResponse extends ResponseBase implements Serializable {

    @SerializedName("blank_num")
    private String blankNumber;

    @SerializedName("ORGN")
    private String organization;

    @SerializedName("mark")
    private String mark;

    @SerializedName("model")
    private String model;

    @SerializedName("gov_num")
    private String govNumber;

    @SerializedName("year")
    private String year;

    @SerializedName("comment")
    private String comment;


    public String getBlankNumber() {
        return blankNumber;
    }

    public String getOrganization() {
        return organization;
    }

    public String getMark() {
        return mark;
    }

    public String getModel() {
        return model;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public String getYear() {
        return year;
    }

    public String getComment() {
        return comment;
    }
}
