/*
 * Gson-mapped payload of a vehicle history lookup: a status code, message, image string,
 * registration number and VIN, plus a nested RequestResult that carries the ownership periods, a
 * Vehicle and the passport data. Gson fills the fields by reflection, so every field except
 * requestResult is matched to the JSON by its Java name, and renaming such a field changes the key
 * it reads. The setters let code build or alter a response by hand.
 */
package ru.tordalia.autoexpert.model.history;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.tordalia.autoexpert.model.BaseEntity;

public class HistoryResponse extends BaseEntity implements Serializable {
    private String image;
    private String message;
    private String regnum;
    /**
     * The JSON key is capitalised, unlike the other keys, so this annotation is what binds it;
     * without it Gson would look for requestResult and leave the field null.
     */
    @SerializedName(value = "RequestResult")
    private RequestResult requestResult;
    private int status;
    private String vin;

    public String getImage() {
        return this.image;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRegnum() {
        return this.regnum;
    }

    public RequestResult getRequestResult() {
        return this.requestResult;
    }

    public int getStatus() {
        return this.status;
    }

    public String getVin() {
        return this.vin;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }

    public void setRequestResult(RequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
