/*
 * Gson target, also Java-serializable, that carries a body number and a list of DiagnosticRecord
 * entries. records is null when its key is absent.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TechResponse extends ResponseBase implements Serializable {

    @SerializedName("BodyNumber")
    private String bodyNumber;

    @SerializedName("Records")
    private List<DiagnosticRecord> records;


    public String getBodyNumber() {
        return bodyNumber;
    }

    public List<DiagnosticRecord> getRecords() {
        return records;
    }
}
