/*
 * Top-level response that pairs a VIN and an integer status with the nested DtpRequestResult. It
 * extends BaseEntity and is Serializable, so every object it reaches must also be Serializable, as
 * Accident and DtpRequestResult are.
 */
package ru.tordalia.autoexpert.model.dtp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.tordalia.autoexpert.model.BaseEntity;

public class DtpResponse extends BaseEntity implements Serializable {
    @SerializedName("RequestResult")
    private DtpRequestResult requestResult;
    /**
     * The keys status and vin match the field names; status reads 0 when its key is missing.
     */
    private int status;
    private String vin;

    public DtpRequestResult getRequestResult() {
        return requestResult;
    }

    public int getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    public void setRequestResult(DtpRequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
