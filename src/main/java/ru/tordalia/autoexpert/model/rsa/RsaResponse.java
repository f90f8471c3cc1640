/*
 * Holds one response for a VIN: the list of result items, a numeric status, the captcha check flag
 * and the VIN itself. The class only stores and returns these values.
 */
package ru.tordalia.autoexpert.model.rsa;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import ru.tordalia.autoexpert.model.BaseEntity;

public class RsaResponse extends BaseEntity implements Serializable {

    /**
     * Gson fills this field from the JSON key policyResponseUIItems, so renaming the field does
     * not change what is read.
     */
    @SerializedName("policyResponseUIItems")
    private ArrayList<RsaRequestResult> requestResult;
    private int status;
    /**
     * A Boolean rather than a boolean, so it stays null when the response has no captcha flag.
     */
    private Boolean validCaptcha;
    private String vin;

    public ArrayList<RsaRequestResult> getRequestResult() {
        return requestResult;
    }

    public int getStatus() {
        return status;
    }

    public Boolean getValidCaptcha() {
        return validCaptcha;
    }

    public String getVin() {
        return vin;
    }

    public void setRequestResult(ArrayList<RsaRequestResult> requestResult) {
        this.requestResult = requestResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidCaptcha(Boolean validCaptcha) {
        this.validCaptcha = validCaptcha;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
