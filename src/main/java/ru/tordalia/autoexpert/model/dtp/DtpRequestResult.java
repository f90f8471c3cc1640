/*
 * Carries the list of Accident entries together with a status code and an error description;
 * DtpResponse holds it under the RequestResult key.
 */
package ru.tordalia.autoexpert.model.dtp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtpRequestResult implements Serializable {
    @SerializedName("Accidents")
    private ArrayList<Accident> accidents;
    /**
     * Has no SerializedName, so Gson uses the field names errorDescription and statusCode as the
     * JSON keys under its default naming; statusCode reads 0 when its key is absent.
     */
    private String errorDescription;
    private int statusCode;

    public ArrayList<Accident> getAccidents() {
        return accidents;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setAccidents(ArrayList<Accident> accidents) {
        this.accidents = accidents;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
