/*
 * Gson target pairing a VIN and a diagnostic start time with the inherited response fields.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

public class DiagnosticRequestResponse extends ResponseBase {

    @SerializedName("Vin")
    private String vin;

    @SerializedName("DiagnosticStart")
    private String diagnosticStart;


    public String getVin() {
        return vin;
    }

    public String getDiagnosticStart() {
        return diagnosticStart;
    }

    /**
     * Exposes the inherited public code field.
     */
    public int getCode() {
        return code;
    }
}
