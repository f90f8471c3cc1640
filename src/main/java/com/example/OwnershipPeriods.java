package com.example;

import java.io.Serializable;
import java.util.ArrayList;

public class OwnershipPeriods implements Serializable {

    /**
     * The singular key ownershipPeriod holds the whole list. It is null until populated.
     */
    @JsonFieldName(value = "ownershipPeriod")
     private ArrayList<OwnershipPeriod> ownershipPeriods;

    public ArrayList<OwnershipPeriod> getOwnershipPeriods() {
        return ownershipPeriods;
    }
}
