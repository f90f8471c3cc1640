/*
 * Gson model pairing a DTP list of untyped entries with a DTPComment string.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DTPPart {

    @SerializedName(value = "DTP")
    @Expose
    private List<Object> DTP = new ArrayList<Object>();
    @SerializedName(value = "DTPComment")
    @Expose
    private String DTPComment;

    public List<Object> getDTP() {
        return DTP;
    }

    public String getDTPComment() {
        return DTPComment;
    }

    public void setDTP(List<Object> DTP) {
        this.DTP = DTP;
    }

    public void setDTPComment(String DTPComment) {
        this.DTPComment = DTPComment;
    }

}
