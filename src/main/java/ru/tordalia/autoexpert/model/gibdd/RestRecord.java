/*
 * Holds one entry of the restricted section, mapping ten lower-case JSON keys, such as dateadd,
 * regid and tsmodel, onto string fields of the same names. Every field is a String, so any dates,
 * identifiers or years in the payload stay raw text for the caller to interpret. Gson reads a JSON
 * number arriving in one of these keys as its text form. A missing key leaves its field null.
 */
package ru.tordalia.autoexpert.model.gibdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestRecord {

    /**
     * Field names equal their SerializedName keys. The annotations pin the mapping if a field is
     * renamed or if Gson is given a naming policy other than identity.
     */
    @SerializedName("dateadd")
    @Expose
    private String dateadd;
    @SerializedName("dateogr")
    @Expose
    private String dateogr;
    @SerializedName("divid")
    @Expose
    private String divid;
    @SerializedName("divtype")
    @Expose
    private String divtype;
    @SerializedName("gid")
    @Expose
    private String gid;
    @SerializedName("ogrkod")
    @Expose
    private String ogrkod;
    @SerializedName("regid")
    @Expose
    private String regid;
    @SerializedName("regname")
    @Expose
    private String regname;
    @SerializedName("tsmodel")
    @Expose
    private String tsmodel;
    @SerializedName("tsyear")
    @Expose
    private String tsyear;

    public String getDateadd() {
        return dateadd;
    }

    /**
     * Setters store the value as given, with no validation or trimming.
     */
    public void setDateadd(String dateadd) {
        this.dateadd = dateadd;
    }

    public String getDateogr() {
        return dateogr;
    }

    public void setDateogr(String dateogr) {
        this.dateogr = dateogr;
    }

    public String getDivid() {
        return divid;
    }

    public void setDivid(String divid) {
        this.divid = divid;
    }

    public String getDivtype() {
        return divtype;
    }

    public void setDivtype(String divtype) {
        this.divtype = divtype;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getOgrkod() {
        return ogrkod;
    }

    public void setOgrkod(String ogrkod) {
        this.ogrkod = ogrkod;
    }

    public String getRegid() {
        return regid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public String getRegname() {
        return regname;
    }

    public void setRegname(String regname) {
        this.regname = regname;
    }

    public String getTsmodel() {
        return tsmodel;
    }

    public void setTsmodel(String tsmodel) {
        this.tsmodel = tsmodel;
    }

    public String getTsyear() {
        return tsyear;
    }

    public void setTsyear(String tsyear) {
        this.tsyear = tsyear;
    }

}
