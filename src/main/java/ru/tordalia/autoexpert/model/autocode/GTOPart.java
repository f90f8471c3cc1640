/*
 * Gson model pairing a GTO list of untyped entries with a GTOComment string.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GTOPart {

    @SerializedName(value = "GTO")
    @Expose
    private List<Object> GTO = new ArrayList<Object>();
    @SerializedName(value = "GTOComment")
    @Expose
    private String GTOComment;

    public List<Object> getGTO() {
        return GTO;
    }

    public String getGTOComment() {
        return GTOComment;
    }

    public void setGTO(List<Object> GTO) {
        this.GTO = GTO;
    }

    public void setGTOComment(String GTOComment) {
        this.GTOComment = GTOComment;
    }

}
