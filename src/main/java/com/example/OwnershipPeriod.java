/*
 * One ownership span from JSON: from and to arrive as raw strings, along with the person type (key
 * simplePersonType) and the last operation. Serializable so it can travel within VehicleDetails.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OwnershipPeriod implements Serializable {
    @SerializedName(value = "simplePersonType")
    private String personType;
    @SerializedName(value = "lastOperation")
    private String lastOperation;
    @SerializedName(value = "from")
    private String from;
    @SerializedName(value = "to")
    private String to;

    public String getLastOperation() {
        return lastOperation;
    }

    public String getPersonType() {
        return personType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
