/*
 * Reply for a vehicle history lookup. On top of ResponseBase it adds the status, vin, regnum, a
 * message, an image string and the nested VehicleDetails under RequestResult.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryResponse extends ResponseBase implements Serializable {

    @SerializedName(value = "RequestResult")
    private VehicleDetails requestResult;

    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "vin")
    private String vin;

    @SerializedName(value = "regnum")
    private String regNum;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "image")
    private String image;

    public int getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    public VehicleDetails getRequestResult() {
        return requestResult;
    }

    /**
     * Builds a debug string of every field declared here; null strings print as null, and
     * requestResult prints through the Object toString that VehicleDetails inherits, since it
     * defines none of its own.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("HistoryResponse{");
        sb.append("requestResult=").append(requestResult);
        sb.append(", vin='").append(vin).append('\'');
        sb.append(", regnum='").append(regNum).append('\'');
        sb.append(", message='").append(message).append('\'');
        sb.append(", status=").append(status);
        sb.append(", image='").append(image).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
