/*
 * Gson model of one entry in the Restrictions array: three string fields bound to OgrKod, OgrName
 * and OgrRes.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Restriction {

    @SerializedName(value = "OgrKod")
    @Expose
    private String OgrKod;
    @SerializedName(value = "OgrName")
    @Expose
    private String OgrName;
    @SerializedName(value = "OgrRes")
    @Expose
    private String OgrRes;

    public String getOgrKod() {
        return OgrKod;
    }

    public String getOgrName() {
        return OgrName;
    }

    public String getOgrRes() {
        return OgrRes;
    }

    public void setOgrKod(String OgrKod) {
        this.OgrKod = OgrKod;
    }

    public void setOgrName(String OgrName) {
        this.OgrName = OgrName;
    }

    public void setOgrRes(String OgrRes) {
        this.OgrRes = OgrRes;
    }

}
