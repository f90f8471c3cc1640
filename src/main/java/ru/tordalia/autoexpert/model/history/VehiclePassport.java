/*
 * Two raw strings, issue and number, read from the vehiclePassport object of the history result;
 * Gson matches them by field name, and nothing checks their format.
 */
package ru.tordalia.autoexpert.model.history;

import java.io.Serializable;

public class VehiclePassport implements Serializable {
    private String issue;
    private String number;

    public String getIssue() {
        return this.issue;
    }

    public String getNumber() {
        return this.number;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
