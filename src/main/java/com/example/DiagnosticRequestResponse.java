package com.example;

public class DiagnosticRequestResponse extends ResponseBase {

    @JsonField("Vin")
    private String vin;

    @JsonField("DiagnosticStart")
    private String diagnosticStart;


    public String getVin() {
        return vin;
    }

    public String getDiagnosticStart() {
        return diagnosticStart;
    }

    /**
     * Returns the public code field inherited from ResponseBase, which has no getter of its own.
     */
    public int getCode() {
        return code;
    }
}
