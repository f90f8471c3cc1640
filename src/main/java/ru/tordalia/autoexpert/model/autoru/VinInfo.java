/*
 * Mutable holder for a VIN lookup result: a code, a list of mark strings, a pledge kept as plain
 * text and a nested Val for the values.
 */
package ru.tordalia.autoexpert.model.autoru;

import java.util.List;

public class VinInfo {
    private String code;
    /**
     * Stored and returned as the same reference, so a caller editing the list from getMarks
     * changes this object.
     */
    private List<String> marks;
    private String pledge;
    private Val values;
    private String vin;

    public String getCode() {
        return code;
    }

    public List<String> getMarks() {
        return marks;
    }

    public String getPledge() {
        return pledge;
    }

    public Val getValues() {
        return values;
    }

    public String getVin() {
        return vin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMarks(List<String> marks) {
        this.marks = marks;
    }

    public void setPledge(String pledge) {
        this.pledge = pledge;
    }

    public void setValues(Val values) {
        this.values = values;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
