/*
 * One record of the limit lookup, filled by Gson from the records array of LimitRequestResult.
 * Every field carries a SerializedName equal to its own name, so the JSON keys stay fixed even if
 * a field is renamed in Java. Date-like and year values are kept as unparsed strings, while divid,
 * ogrkod and regid are read as long and divtype as int; a JSON value that doesn't fit those types
 * makes Gson throw, failing the parse of the whole response.
 */
package ru.tordalia.autoexpert.model.limit;

import com.google.gson.annotations.SerializedName;

public class LimitRecord {
    @SerializedName(value = "dateadd")
    private String dateadd;
    @SerializedName(value = "dateogr")
    private String dateogr;
    /**
     * A missing numeric key leaves divid, divtype, ogrkod or regid at 0, which can't be told apart
     * from a real zero sent by the server.
     */
    @SerializedName(value = "divid")
    private long divid;
    @SerializedName(value = "divtype")
    private int divtype;
    @SerializedName(value = "gid")
    private String gid;
    @SerializedName(value = "ogrkod")
    private long ogrkod;
    @SerializedName(value = "regid")
    private long regid;
    @SerializedName(value = "regname")
    private String regname;
    @SerializedName(value = "tsmodel")
    private String tsmodel;
    @SerializedName(value = "tsyear")
    private String tsyear;

    public String getDateadd() {
        return this.dateadd;
    }

    public String getDateogr() {
        return this.dateogr;
    }

    public long getDivid() {
        return this.divid;
    }

    public int getDivtype() {
        return this.divtype;
    }

    public String getGid() {
        return this.gid;
    }

    public long getOgrkod() {
        return this.ogrkod;
    }

    public long getRegid() {
        return this.regid;
    }

    public String getRegname() {
        return this.regname;
    }

    public String getTsmodel() {
        return this.tsmodel;
    }

    public String getTsyear() {
        return this.tsyear;
    }

    public void setDateadd(String dateadd) {
        this.dateadd = dateadd;
    }

    public void setDateogr(String dateogr) {
        this.dateogr = dateogr;
    }

    public void setDivid(long divid) {
        this.divid = divid;
    }

    public void setDivtype(int divtype) {
        this.divtype = divtype;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setOgrkod(long ogrkod) {
        this.ogrkod = ogrkod;
    }

    public void setRegid(long regid) {
        this.regid = regid;
    }

    public void setRegname(String regname) {
        this.regname = regname;
    }

    public void setTsmodel(String tsmodel) {
        this.tsmodel = tsmodel;
    }

    public void setTsyear(String tsyear) {
        this.tsyear = tsyear;
    }
}
