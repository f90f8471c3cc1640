/*
 * Wrapper that Gson fills from a JSON object whose ownershipPeriod key holds an array of
 * OwnershipPeriod entries.
 */
package ru.tordalia.autoexpert.model.history;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OwnershipPeriods implements Serializable {
    @SerializedName(value = "ownershipPeriod")
    private ArrayList<OwnershipPeriod> ownershipPeriod;

    /**
     * Returns the stored list itself, and null when the key was absent; the plural accessor names
     * differ from the singular field and key, which the annotation keeps tied together.
     */
    public ArrayList<OwnershipPeriod> getOwnershipPeriods() {
        return this.ownershipPeriod;
    }

    public void setOwnershipPeriods(ArrayList<OwnershipPeriod> ownershipPeriods) {
        this.ownershipPeriod = ownershipPeriods;
    }
}
