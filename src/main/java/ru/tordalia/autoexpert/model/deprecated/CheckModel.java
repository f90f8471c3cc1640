/*
 * Mutable holder for the three strings a check can be keyed on, a number, a VIN and an sts value,
 * with no validation or normalisation.
 */
package ru.tordalia.autoexpert.model.deprecated;

public class CheckModel {
    private String number;
    private String vin;
    private String sts;

    public String getNumber() {
        return number;
    }

    public String getSts() {
        return sts;
    }

    public String getVin() {
        return vin;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
