/*
 * Groups a VIN and an integer status with two Restricted sections of the same list-of-strings
 * shape, one held as restricted and one as wanted.
 */
package ru.tordalia.autoexpert.model.deprecated;

public class WantedAnswer {
    private Restricted restricted;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int status;
    private String vin;
    private Restricted wanted;


    public Restricted getRestricted() {
        return restricted;
    }

    public int getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    public Restricted getWanted() {
        return wanted;
    }

    public void setRestricted(Restricted restricted) {
        this.restricted = restricted;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWanted(Restricted wanted) {
        this.wanted = wanted;
    }
}
