/*
 * Holds the vehicle records list, which starts empty, so a reply without records yields an empty
 * list; WantedResponse carries it through a Parcel as one serialized object.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleInfoResult implements Serializable {
    @SerializedName(value = "records")
    private List<VehicleInfo> records = new ArrayList<>();

    public List<VehicleInfo> getRecords() {
        return records;
    }
}
