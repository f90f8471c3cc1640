/*
 * Gson target for a record whose JSON keys are Russian-language labels; each String field is
 * filled from the key in its annotation, and the getters and setters only expose the fields. A key
 * missing from the JSON leaves its field null.
 */
package ru.tordalia.autoexpert.model.autoru;

import com.google.gson.annotations.SerializedName;

public class Values {

    /**
     * Gson matches these keys character for character, so renaming a Java field is harmless but
     * editing an annotation string changes which JSON key is read.
     */
    @SerializedName("Модификация")
    private String modify;
    @SerializedName("Сборочный завод")
    private String factory;
    /**
     * Year is kept as text; Gson writes a JSON number such as 2015 into this String field as
     * "2015", so callers must parse it themselves.
     */
    @SerializedName("Модельный год")
    private String year;
    @SerializedName("Тип транспортного средства")
    private String type;
    /**
     * vinCode and vin (below) are read from two different keys and are never copied into each
     * other, so either may be null while the other is set.
     */
    @SerializedName("VIN-код")
    private String vinCode;
    @SerializedName("Модель")
    private String model;
    @SerializedName("Марка")
    private String mark;
    @SerializedName("Идентификационный номер")
    private String vin;
    @SerializedName("Серийный номер")
    private String serialNumber;
    @SerializedName("Страна сборки")
    private String country;
    @SerializedName("Страна происхождения")
    private String countryMain;
    @SerializedName("Банк")
    private String bank;
    @SerializedName("Тип кузова")
    private String kuzov;
    /**
     * The door count also stays a String, so a numeric value needs parsing before any arithmetic.
     */
    @SerializedName("Количество дверей")
    private String doorsCount;

    public String getBank() {
        return bank;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryMain() {
        return countryMain;
    }

    public String getDoorsCount() {
        return doorsCount;
    }

    public String getFactory() {
        return factory;
    }

    public String getKuzov() {
        return kuzov;
    }

    public String getMark() {
        return mark;
    }

    public String getModel() {
        return model;
    }

    public String getModify() {
        return modify;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public String getVinCode() {
        return vinCode;
    }

    public String getYear() {
        return year;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryMain(String countryMain) {
        this.countryMain = countryMain;
    }

    public void setDoorsCount(String doorsCount) {
        this.doorsCount = doorsCount;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setKuzov(String kuzov) {
        this.kuzov = kuzov;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
