package com.example;

import java.io.Serializable;

/**
 * Must stay Serializable because RestrictionsResponse writes its result with writeSerializable,
 * and any new field type must be Serializable too. Dates and years remain raw strings.
 */
public class RestrictionRecord implements Serializable {

    @JsonFieldName(value = "ogrkod")
    private String restrictionCode;

    @JsonFieldName(value = "divtype")
    private String divisionType;

    @JsonFieldName(value = "dateogr")
    private String restrictionDate;

    @JsonFieldName(value = "tsmodel")
    private String vehicleModel;

    @JsonFieldName(value = "tsyear")
    private String vehicleYear;

    @JsonFieldName(value = "osnOgr")
    private String mainRestriction;

    @JsonFieldName(value = "regname")
    private String regName;

    @JsonFieldName(value = "phone")
    private String phone;

    public String getMainRestriction() {
        return mainRestriction;
    }

    public String getRegName() {
        return regName;
    }

    public String getRestrictionCode() {
        return restrictionCode;
    }

    public String getDivisionType() {
        return divisionType;
    }

    public String getRestrictionDate() {
        return restrictionDate;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }

    public String getPhone() {
        return phone;
    }
}
