package com.example;

import java.io.Serializable;

/**
 * The passport number and issue stay as raw strings from the payload.
 */
public class VehiclePassport implements Serializable {
    @JsonFieldName(value = "number")
    private String number;
    @JsonFieldName(value = "issue")
    private String issue;

    public String getIssue() {
        return issue;
    }

    public String getNumber() {
        return number;
    }
}
