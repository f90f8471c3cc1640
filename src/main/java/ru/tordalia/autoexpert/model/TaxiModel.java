/*
 * Read-only record of taxi registry fields kept as strings, from plate and form numbers to owner
 * details and comment.
 */
package ru.tordalia.autoexpert.model;

import java.io.Serializable;

/**
 * Java serialization saves only the fields declared here; code and value come from BaseEntity,
 * which is not Serializable, so they return as 0 and null.
 */
public class TaxiModel extends BaseEntity implements Serializable{

    private String gov_num;
    private String blank_num;
    private String mark;
    private String model;
    private String year;
    private String sts;
    private String date_start;
    private String date_end;
    private String reestr_num;
    private String FIO;
    private String inn;
    private String ORGN;
    private String comment;

    public String getGov_num() {
        return gov_num;
    }

    public String getBlank_num() {
        return blank_num;
    }

    /**
     * Returns the mark field despite the getter's different name.
     */
    public String getMarka() {
        return mark;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getSts() {
        return sts;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getReestr_num() {
        return reestr_num;
    }

    public String getFIO() {
        return FIO;
    }

    public String getInn() {
        return inn;
    }

    public String getORGN() {
        return ORGN;
    }

    public String getComment() {
        return comment;
    }
}
