package com.example;

import java.util.HashMap;

public class ProbegResponse extends ResponseBase {

    /**
     * The History, Probeg and Date keys are capitalised and must match as written.
     */
    @JsonField("History")
    private HashMap<String, String> history ;

    @JsonField("Probeg")
    private String mileage;

    @JsonField("Date")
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
