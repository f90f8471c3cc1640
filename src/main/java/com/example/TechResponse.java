package com.example;

import java.io.Serializable;
import java.util.List;

public class TechResponse extends ResponseBase implements Serializable {

    @JsonField("BodyNumber")
    private String bodyNumber;

    /**
     * Records parsed from JSON never carry a localNote.
     */
    @JsonField("Records")
    private List<DiagnosticRecord> records;


    public String getBodyNumber() {
        return bodyNumber;
    }

    public List<DiagnosticRecord> getRecords() {
        return records;
    }
}
