package com.example;

import java.io.Serializable;

/**
 * One ownership span. from and to stay raw strings, and personType comes from the simplePersonType
 * key.
 */
public class OwnershipPeriod implements Serializable {
    @JsonFieldName(value = "simplePersonType")
    private String personType;
    @JsonFieldName(value = "lastOperation")
    private String lastOperation;
    @JsonFieldName(value = "from")
    private String from;
    @JsonFieldName(value = "to")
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
