package ru.tordalia.autoexpert.model.reestr;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * Every field is a String kept as given, including RegDate; nothing here parses dates or splits
 * Mortgagees.
 */
public class Item {
    @a_2
    @c_2(a = "DocId")
    private String DocId;
    @a_2
    @c_2(a = "Mortgagees")
    private String Mortgagees;
    @a_2
    @c_2(a = "Pledgor")
    private String Pledgor;
    @a_2
    @c_2(a = "RegDate")
    private String RegDate;
    @a_2
    @c_2(a = "RegInfoText")
    private String RegInfoText;
    @a_2
    @c_2(a = "RegNumber")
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

    public String getRegDate() {
        return this.RegDate;
    }

    public String getRegInfoText() {
        return this.RegInfoText;
    }

    public String getRegNumber() {
        return this.RegNumber;
    }

    /**
     * Setters take camelCase parameters but write the capitalised fields, whose names match the
     * annotation values.
     */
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
