/*
 * Models one vehicle check result keyed by vin and regnum. It holds an error code, a status and
 * two nested sections: Restricted with RestRecord entries and Wanted with Record entries. Gson
 * binds each field to the JSON key given in its SerializedName, and Expose marks the field for a
 * Gson configured to include only exposed fields.
 */
package ru.tordalia.autoexpert.model.gibdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gibdd {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("regnum")
    @Expose
    private String regnum;
    @SerializedName("restricted")
    @Expose
    private Restricted restricted;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("vin")
    @Expose
    private String vin;
    @SerializedName("wanted")
    @Expose
    private Wanted wanted;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getRegnum() {
        return regnum;
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }

    public Restricted getRestricted() {
        return restricted;
    }

    public void setRestricted(Restricted restricted) {
        this.restricted = restricted;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Wanted getWanted() {
        return wanted;
    }

    public void setWanted(Wanted wanted) {
        this.wanted = wanted;
    }

}
