/*
 * Top-level Gson payload of a limit lookup for a VIN: status, the vin and the LimitRequestResult
 * that carries the records.
 */
package ru.tordalia.autoexpert.model.limit;

import com.google.gson.annotations.SerializedName;

import ru.tordalia.autoexpert.model.BaseEntity;

public class LimitResponse extends BaseEntity {
    /**
     * The capitalised RequestResult key is bound only through this annotation; status and vin are
     * matched by field name, and status stays 0 if absent.
     */
    @SerializedName(value = "RequestResult")
    private LimitRequestResult requestResult;
    private int status;
    private String vin;

    public LimitRequestResult getRequestResult() {
        return this.requestResult;
    }

    public int getStatus() {
        return this.status;
    }

    public String getVin() {
        return this.vin;
    }

    public void setRequestResult(LimitRequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
