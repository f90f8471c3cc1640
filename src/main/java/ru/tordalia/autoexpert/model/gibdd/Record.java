/*
 * Holds one entry of the wanted section as Gson maps it from JSON keys prefixed w_. Each field's
 * SerializedName gives the exact key, so renaming a Java field does not change the mapping. The
 * accessors capitalize the prefix, as getWDataPu does for w_data_pu.
 */
package ru.tordalia.autoexpert.model.gibdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("w_data_pu")
    @Expose
    private String wDataPu;
    @SerializedName("w_god_vyp")
    @Expose
    private String wGodVyp;
    @SerializedName("w_model")
    @Expose
    private String wModel;
    @SerializedName("w_rec")
    @Expose
    private String wRec;
    @SerializedName("w_reg_inic")
    @Expose
    private String wRegInic;
    @SerializedName("w_un_gic")
    @Expose
    private Integer wUnGic;
    @SerializedName("w_user")
    @Expose
    private String wUser;
    @SerializedName("w_vid_uch")
    @Expose
    private String wVidUch;

    public String getWDataPu() {
        return wDataPu;
    }

    public void setWDataPu(String wDataPu) {
        this.wDataPu = wDataPu;
    }

    public String getWGodVyp() {
        return wGodVyp;
    }

    public void setWGodVyp(String wGodVyp) {
        this.wGodVyp = wGodVyp;
    }

    public String getWModel() {
        return wModel;
    }

    public void setWModel(String wModel) {
        this.wModel = wModel;
    }

    public String getWRec() {
        return wRec;
    }

    public void setWRec(String wRec) {
        this.wRec = wRec;
    }

    public String getWRegInic() {
        return wRegInic;
    }

    public void setWRegInic(String wRegInic) {
        this.wRegInic = wRegInic;
    }

    public Integer getWUnGic() {
        return wUnGic;
    }

    public void setWUnGic(Integer wUnGic) {
        this.wUnGic = wUnGic;
    }

    public String getWUser() {
        return wUser;
    }

    public void setWUser(String wUser) {
        this.wUser = wUser;
    }

    public String getWVidUch() {
        return wVidUch;
    }

    public void setWVidUch(String wVidUch) {
        this.wVidUch = wVidUch;
    }

}
