/*
 * Mutable description of a car with a nested CarDoc; it can be built empty, which creates a fresh
 * CarDoc, or from ten values at once, and every other access goes through plain getters and
 * setters.
 */
package ru.tordalia.autoexpert.model.deprecated;

public class CarInfo {
    private String model;
    private String vin;
    /**
     * year is text here, not a number.
     */
    private String year;
    private String engineNumber;
    private String frameNumber;
    private String color;
    private String govNumber;
    private String sts;
    private String bodyNumber;

    public String getWhoSts() {
        return whoSts;
    }

    public void setWhoSts(String whoSts) {
        this.whoSts = whoSts;
    }

    /**
     * whoSts is declared apart from the other fields and is not a constructor parameter, so it
     * stays null until setWhoSts is called.
     */
    private String whoSts;

    private CarDoc carDoc;


    /**
     * Allocates a CarDoc so getCarDoc returns an object right away, instead of null, when the
     * empty constructor is used.
     */
    public CarInfo(){
        carDoc = new CarDoc();
    }

    /**
     * Parameter order differs from field order: bodyNumber comes after frameNumber and before
     * color, so positional calls must follow this signature; carDoc is stored as passed, null
     * included.
     */
    public CarInfo(String model, String vin, String year, String engineNumber, String frameNumber, String bodyNumber, String color, String govNumber, String sts, CarDoc carDoc) {
        this.model = model;
        this.vin = vin;
        this.year = year;
        this.engineNumber = engineNumber;
        this.frameNumber = frameNumber;
        this.bodyNumber = bodyNumber;
        this.color = color;
        this.govNumber = govNumber;
        this.sts = sts;
        this.carDoc = carDoc;
    }

    public String getBodyNumber() {
        return bodyNumber;
    }

    public CarDoc getCarDoc() {
        return carDoc;
    }

    public String getColor() {
        return color;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public String getModel() {
        return model;
    }

    public String getSts() {
        return sts;
    }

    public String getVin() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public void setBodyNumber(String bodyNumber) {
        this.bodyNumber = bodyNumber;
    }

    public void setCarDoc(CarDoc carDoc) {
        this.carDoc = carDoc;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


    public void setYear(String year) {
        this.year = year;
    }
}
