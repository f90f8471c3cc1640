package com.example;

import java.io.Serializable;

/**
 * One diagnostic entry. localNote is excluded from JSON and, being transient, from Java
 * serialization too, so it is lost on either round trip.
 */
public class DiagnosticRecord implements Serializable {

    @JsonField("Operator")
    private String operator;

    @JsonField("Expert")
    private String expert;

    @JsonField("DiagnosticStart")
    private String diagnosticStart;

    @JsonField("DiagnosticEnd")
    private String diagnosticEnd;

    @JsonField("dkNomer")
    private String dkNumber;

    @JsonField("Vin")
    private String vin;

    // local use field
    @ExcludeFromJson
    private transient String localNote;

    public String getExpert() {
        return expert;
    }

    public String getLocalNote() {
        return localNote;
    }

    public String getOperator() {
        return operator;
    }

    public String getDkNumber() {
        return dkNumber;
    }

    public String getDiagnosticStart() {
        return diagnosticStart;
    }

    public String getDiagnosticEnd() {
        return diagnosticEnd;
    }

    public String getVin() {
        return vin;
    }


    /**
     * Returns the same localNote as getLocalNote.
     */
    public String getNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }
}
