package com.example;

/**
 * Every field carries both a JSON key and ExcludeFromJson. Getters return the stored strings
 * unchanged, or null when never set.
 */
public class EncumbranceRecord {

    @JsonFieldName(value = "RegInfoText")
    @ExcludeFromJson
    private String regInfoText;
    @JsonFieldName(value = "Mortgagees")
    @ExcludeFromJson
    private String mortgagees;
    @JsonFieldName(value = "RegDate")
    @ExcludeFromJson
    private String regDate;
    @JsonFieldName(value = "RegNumber")
    @ExcludeFromJson
    private String regNumber;
    @JsonFieldName(value = "Pledgor")
    @ExcludeFromJson
    private String pledgor;

    public String getRegDate() {
        return regDate;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getRegInfoText() {
        return regInfoText;
    }

    public String getPledgor() {
        return pledgor;
    }

    public String getMortgagees() {
        return mortgagees;
    }
}
