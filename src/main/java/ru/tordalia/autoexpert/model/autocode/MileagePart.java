/*
 * Gson model pairing a Mileage list of untyped entries with a MileageComment string.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MileagePart {

    @SerializedName(value = "Mileage")
    @Expose
    private List<Object> Mileage = new ArrayList<Object>();
    @SerializedName(value = "MileageComment")
    @Expose
    private String MileageComment;

    public List<Object> getMileage() {
        return Mileage;
    }

    public String getMileageComment() {
        return MileageComment;
    }

    public void setMileage(List<Object> Mileage) {
        this.Mileage = Mileage;
    }

    public void setMileageComment(String MileageComment) {
        this.MileageComment = MileageComment;
    }

}
