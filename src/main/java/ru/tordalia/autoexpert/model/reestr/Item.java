/*
 * One entry of a registry search result, read by Gson from the Items array of Reestr: document id,
 * mortgagees, pledgor, registration date, info text and registration number, all as raw strings.
 * The Expose marks matter only when Gson is built to skip fields without them. The SerializedName
 * values repeat the capitalised field names, so the keys stay fixed if a field is renamed.
 */
package ru.tordalia.autoexpert.model.reestr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @Expose
    @SerializedName(value = "DocId")
    private String DocId;
    @Expose
    @SerializedName(value = "Mortgagees")
    private String Mortgagees;
    @Expose
    @SerializedName(value = "Pledgor")
    private String Pledgor;
    @Expose
    @SerializedName(value = "RegDate")
    private String RegDate;
    @Expose
    @SerializedName(value = "RegInfoText")
    private String RegInfoText;
    @Expose
    @SerializedName(value = "RegNumber")
    private String RegNumber;

    public String getDocId() {
        return this.DocId;
    }

    public String getMortgagees() {
        return this.Mortgagees;
    }

    public String getPledgor() {
        return this.Pledgor;
    }

    /**
     * RegDate is an unparsed string, so any comparison or sorting on it is textual.
     */
    public String getRegDate() {
        return this.RegDate;
    }

    public String getRegInfoText() {
        return this.RegInfoText;
    }

    public String getRegNumber() {
        return this.RegNumber;
    }

    public void setDocId(String docId) {
        this.DocId = docId;
    }

    public void setMortgagees(String mortgagees) {
        this.Mortgagees = mortgagees;
    }

    public void setPledgor(String pledgor) {
        this.Pledgor = pledgor;
    }

    public void setRegDate(String regDate) {
        this.RegDate = regDate;
    }

    public void setRegInfoText(String regInfoText) {
        this.RegInfoText = regInfoText;
    }

    public void setRegNumber(String regNumber) {
        this.RegNumber = regNumber;
    }
}
