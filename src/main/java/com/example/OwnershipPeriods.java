/*
 * Wraps the array found under the singular key ownershipPeriod; the list stays null when that key
 * is absent.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OwnershipPeriods implements Serializable {

    @SerializedName(value = "ownershipPeriod")
     private ArrayList<OwnershipPeriod> ownershipPeriods;

    public ArrayList<OwnershipPeriod> getOwnershipPeriods() {
        return ownershipPeriods;
    }
}
