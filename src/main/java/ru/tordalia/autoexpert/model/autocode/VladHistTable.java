/*
 * Gson model of one VladHistTable row: period, period start and end, row number and type, all as
 * strings bound to keys of the same names. Since nothing is parsed, callers must convert values
 * before doing date or numeric work.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VladHistTable {

    @SerializedName(value = "VladPeriod")
    @Expose
    private String VladPeriod;
    @SerializedName(value = "VladPeriodEnd")
    @Expose
    private String VladPeriodEnd;
    /**
     * Kept as text, so comparing with VladPeriodEnd compares characters, not dates, and no
     * start-before-end rule is enforced.
     */
    @SerializedName(value = "VladPeriodStart")
    @Expose
    private String VladPeriodStart;
    @SerializedName(value = "VladRowNum")
    @Expose
    private String VladRowNum;
    @SerializedName(value = "VladType")
    @Expose
    private String VladType;

    public String getVladPeriod() {
        return VladPeriod;
    }

    public String getVladPeriodEnd() {
        return VladPeriodEnd;
    }

    public String getVladPeriodStart() {
        return VladPeriodStart;
    }

    public String getVladRowNum() {
        return VladRowNum;
    }

    public String getVladType() {
        return VladType;
    }

    public void setVladPeriod(String VladPeriod) {
        this.VladPeriod = VladPeriod;
    }

    public void setVladPeriodEnd(String VladPeriodEnd) {
        this.VladPeriodEnd = VladPeriodEnd;
    }

    public void setVladPeriodStart(String VladPeriodStart) {
        this.VladPeriodStart = VladPeriodStart;
    }

    public void setVladRowNum(String VladRowNum) {
        this.VladRowNum = VladRowNum;
    }

    public void setVladType(String VladType) {
        this.VladType = VladType;
    }

}
