/*
 * Gson target for a mileage reply: the Probeg value, a Date, and a History map from string keys to
 * string values. A field stays null when its key is absent.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ProbegResponse extends ResponseBase {

    @SerializedName("History")
    private HashMap<String, String> history ;

    @SerializedName("Probeg")
    private String mileage;

    @SerializedName("Date")
    private String date;


    public HashMap<String, String> getHistory() {
        return history;
    }

    public String getMileage() {
        return mileage;
    }

    public String getDate() {
        return date;
    }
}
