/*
 * Wraps the Accidents JSON array; the field has no initializer, so a reply without that key leaves
 * it null, not empty.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AccidentsResult implements Serializable {
    @SerializedName(value = "Accidents")
    private ArrayList<Accident> accidents;

    public ArrayList<Accident> getAccidents() {
        return accidents;
    }

}
