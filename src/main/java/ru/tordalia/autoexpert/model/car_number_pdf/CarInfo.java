/*
 * Gson target for one car record built on BaseEntity, whose inherited code field getCode and
 * setCode expose; the other fields map one-to-one to JSON keys and carry no validation.
 */
package ru.tordalia.autoexpert.model.car_number_pdf;

import com.google.gson.annotations.SerializedName;

import ru.tordalia.autoexpert.model.BaseEntity;

public class CarInfo extends BaseEntity {

    @SerializedName("BodyNumber")
    private String bodyNumber;
    /**
     * Diagnostic start and end stay as raw strings; nothing here parses or orders them, so
     * comparing dates is left to callers.
     */
    @SerializedName("DiagnosticEnd")
    private String diagnosticEnd;
    @SerializedName("DiagnosticStart")
    private String diagnosticStart;
    @SerializedName("Mark")
    private String mark;
    /**
     * photo and values use lowercase keys unlike the rest, and since values is a String, Gson
     * fails with a syntax error if that key holds a JSON object or array.
     */
    @SerializedName("photo")
    private String photo;
    @SerializedName("values")
    private String values;
    @SerializedName("Vin")
    private String vin;
    /**
     * A primitive int, so a record without a Year key reads as 0 rather than null.
     */
    @SerializedName("Year")
    private int year;

    public String getBodyNumber() {
        return bodyNumber;
    }

    public int getCode() {
        return code;
    }

    public String getDiagnosticEnd() {
        return diagnosticEnd;
    }

    public String getDiagnosticStart() {
        return diagnosticStart;
    }

    public String getMark() {
        return mark;
    }

    public String getPhoto() {
        return photo;
    }

    public String getValues() {
        return values;
    }

    public String getVin() {
        return vin;
    }

    public int getYear() {
        return year;
    }

    public void setBodyNumber(String bodyNumber) {
        this.bodyNumber = bodyNumber;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDiagnosticEnd(String diagnosticEnd) {
        this.diagnosticEnd = diagnosticEnd;
    }

    public void setDiagnosticStart(String diagnosticStart) {
        this.diagnosticStart = diagnosticStart;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
