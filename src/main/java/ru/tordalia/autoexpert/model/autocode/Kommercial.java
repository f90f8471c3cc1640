/*
 * Gson model of one commercial-use entry holding two string fields, a start date and a licence
 * stop, bound to keys of the same names.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kommercial {

    @SerializedName(value = "KommercialLicenseStop")
    @Expose
    private String KommercialLicenseStop;
    @SerializedName(value = "KommercialStartDate")
    @Expose
    private String KommercialStartDate;

    public String getKommercialLicenseStop() {
        return KommercialLicenseStop;
    }

    public String getKommercialStartDate() {
        return KommercialStartDate;
    }

    public void setKommercialLicenseStop(String KommercialLicenseStop) {
        this.KommercialLicenseStop = KommercialLicenseStop;
    }

    public void setKommercialStartDate(String KommercialStartDate) {
        this.KommercialStartDate = KommercialStartDate;
    }

}
