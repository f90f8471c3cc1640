/*
 * Mutable data holder pairing a code and a VIN string with a nested Pledge; each accessor reads or
 * writes one field directly, with no checks.
 */
package ru.tordalia.autoexpert.model.autoru;

public class Bank {
    private String code;
    private Pledge pledge;
    private String vin;

    public String getCode() {
        return code;
    }

    public Pledge getPledge() {
        return pledge;
    }

    public String getVin() {
        return vin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPledge(Pledge pledge) {
        this.pledge = pledge;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
