/*
 * Holds one search record: seven string fields and one integer, each bound to a snake_case JSON
 * key through @SerializedName. SearchRequestResult keeps a list of these records. The class stores
 * and returns the values without checking or converting them.
 */
package ru.tordalia.autoexpert.model.search;

import com.google.gson.annotations.SerializedName;

public class Record {

    /**
     * Gson matches each field by the key in its annotation, not by the field name, so these keys
     * must stay exactly as written even if the Java names or getters change.
     */
    @SerializedName("w_data_pu")
    private String wDataPu;
    @SerializedName("w_god_vyp")
    private String wGodVyp;
    @SerializedName("w_model")
    private String wModel;
    /**
     * This is the only primitive field, so a key missing from the JSON leaves it at 0 rather than
     * null.
     */
    @SerializedName("w_rec")
    private int wRec;
    @SerializedName("w_reg_inic")
    private String wRegInic;
    @SerializedName("w_un_gic")
    private String wUnGic;
    @SerializedName("w_user")
    private String wUser;
    @SerializedName("w_vid_uch")
    private String wVidUch;

    public String getwDataPu() {
        return wDataPu;
    }

    public String getwGodVyp() {
        return wGodVyp;
    }

    public String getwModel() {
        return wModel;
    }

    public int getwRec() {
        return wRec;
    }

    public String getwRegInic() {
        return wRegInic;
    }

    public String getwUnGic() {
        return wUnGic;
    }

    public String getwUser() {
        return wUser;
    }

    public String getwVidUch() {
        return wVidUch;
    }

    public void setwDataPu(String wDataPu) {
        this.wDataPu = wDataPu;
    }

    public void setwGodVyp(String wGodVyp) {
        this.wGodVyp = wGodVyp;
    }

    public void setwModel(String wModel) {
        this.wModel = wModel;
    }

    public void setwRec(int wRec) {
        this.wRec = wRec;
    }

    public void setwRegInic(String wRegInic) {
        this.wRegInic = wRegInic;
    }

    public void setwUnGic(String wUnGic) {
        this.wUnGic = wUnGic;
    }

    public void setwUser(String wUser) {
        this.wUser = wUser;
    }

    public void setwVidUch(String wVidUch) {
        this.wVidUch = wVidUch;
    }
}
