/*
 * Holds one encumbrance item from JSON, with every field a raw string under its capitalized key.
 * Each field carries @Expose, so all five are still read when Gson is set to skip unexposed
 * fields.
 */
package com.example;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncumbranceRecord {

    @SerializedName("RegInfoText")
    @Expose
    private String regInfoText;
    @SerializedName("Mortgagees")
    @Expose
    private String mortgagees;
    @SerializedName("RegDate")
    @Expose
    private String regDate;
    @SerializedName("RegNumber")
    @Expose
    private String regNumber;
    @SerializedName("Pledgor")
    @Expose
    private String pledgor;

    public String getRegDate() {
        return regDate;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getRegInfoText() {
        return regInfoText;
    }

    public String getPledgor() {
        return pledgor;
    }

    public String getMortgagees() {
        return mortgagees;
    }
}
