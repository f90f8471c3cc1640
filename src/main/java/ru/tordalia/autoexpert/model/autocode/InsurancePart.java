/*
 * Gson model pairing an Insurance list of untyped entries with an InsuranceComment string.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InsurancePart {

    @SerializedName(value = "Insurance")
    @Expose
    private List<Object> Insurance = new ArrayList<Object>();
    @SerializedName(value = "InsuranceComment")
    @Expose
    private String InsuranceComment;

    public List<Object> getInsurance() {
        return Insurance;
    }

    public String getInsuranceComment() {
        return InsuranceComment;
    }

    public void setInsurance(List<Object> Insurance) {
        this.Insurance = Insurance;
    }

    public void setInsuranceComment(String InsuranceComment) {
        this.InsuranceComment = InsuranceComment;
    }

}
