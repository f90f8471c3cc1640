/*
 * Gson model of the VladHist section: an untyped comment plus a typed list of VladHistTable rows.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VladHist {

    @SerializedName(value = "VladHistComment")
    @Expose
    private Object VladHistComment;
    @SerializedName(value = "VladHistTable")
    @Expose
    private List<VladHistTable> VladHistTable = new ArrayList<VladHistTable>();

    public Object getVladHistComment() {
        return VladHistComment;
    }

    public List<VladHistTable> getVladHistTable() {
        return VladHistTable;
    }

    public void setVladHistComment(Object VladHistComment) {
        this.VladHistComment = VladHistComment;
    }

    public void setVladHistTable(List<VladHistTable> VladHistTable) {
        this.VladHistTable = VladHistTable;
    }

}
