/*
 * Serializable record of one diagnostic, filled by Gson from keys for operator, expert, start and
 * end times, a document number and a VIN, with all values kept as strings. Operator and expert
 * have only getters, while the VIN, number and both times can also be set. localNote is transient,
 * so Java serialization and Gson's default handling of transient fields both leave it out; it
 * lives only in memory.
 */
package com.example;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiagnosticRecord implements Serializable {

    @SerializedName("Operator")
    private String operator;

    @SerializedName("Expert")
    private String expert;

    @SerializedName("DiagnosticStart")
    private String diagnosticStart;

    @SerializedName("DiagnosticEnd")
    private String diagnosticEnd;

    @SerializedName("dkNomer")
    private String dkNumber;

    @SerializedName("Vin")
    private String vin;

    // local use field
    @Expose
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
     * Returns the same localNote field as getLocalNote.
     */
    public String getNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setDkNumber(String dkNumber) {
        this.dkNumber = dkNumber;
    }

    public void setDiagnosticStart(String diagnosticStart) {
        this.diagnosticStart = diagnosticStart;
    }

    public void setDiagnosticEnd(String diagnosticEnd) {
        this.diagnosticEnd = diagnosticEnd;
    }
}
