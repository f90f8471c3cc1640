package com.example;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps the Accidents list, which stays null, not empty, until populated.
 */
public class AccidentsResult implements Serializable {
    @JsonFieldName(value = "Accidents")
    private ArrayList<Accident> accidents;

    public ArrayList<Accident> getAccidents() {
        return accidents;
    }

}
