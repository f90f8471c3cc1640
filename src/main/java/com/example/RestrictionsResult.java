/*
 * Holds the restriction records list, which starts empty, so a reply missing the records key gives
 * an empty list instead of null.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestrictionsResult implements Serializable {
    @SerializedName(value = "records")
    private List<RestrictionRecord> records = new ArrayList<>();

    public List<RestrictionRecord> getRecords() {
        return records;
    }
}
