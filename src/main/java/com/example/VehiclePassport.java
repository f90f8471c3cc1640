/*
 * Passport number and issue strings nested in VehicleDetails, read from the number and issue keys;
 * absent keys leave them null.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehiclePassport implements Serializable {
    @SerializedName(value = "number")
    private String number;
    @SerializedName(value = "issue")
    private String issue;

    public String getIssue() {
        return issue;
    }

    public String getNumber() {
        return number;
    }
}
