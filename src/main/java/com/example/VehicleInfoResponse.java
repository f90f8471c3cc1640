package com.example;

import java.io.Serializable;

/**
 * Vehicle data held as strings; even year is not parsed to a number. The keys mix case: ORGN is
 * upper-case, the rest are lower-case.
 */
public class VehicleInfoResponse extends ResponseBase implements Serializable {

    @JsonField("blank_num")
    private String blankNumber;

    @JsonField("ORGN")
    private String organization;

    @JsonField("mark")
    private String mark;

    @JsonField("model")
    private String model;

    @JsonField("gov_num")
    private String govNumber;

    @JsonField("year")
    private String year;

    @JsonField("comment")
    private String comment;


    public String getBlankNumber() {
        return blankNumber;
    }

    public String getOrganization() {
        return organization;
    }

    public String getMark() {
        return mark;
    }

    public String getModel() {
        return model;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public String getYear() {
        return year;
    }

    public String getComment() {
        return comment;
    }
}
