/*
 * Wraps a search reply: the nested SearchRequestResult, a status and the VIN. It extends
 * BaseEntity and adds only getters and setters.
 */
package ru.tordalia.autoexpert.model.search;

import com.google.gson.annotations.SerializedName;

import ru.tordalia.autoexpert.model.BaseEntity;

public class SearchResponse extends BaseEntity {

    /**
     * The JSON key starts with a capital R, unlike the field, so only this annotation links the
     * two.
     */
    @SerializedName("RequestResult")
    private SearchRequestResult requestResult;
    private int status;
    private String vin;

    public SearchRequestResult getRequestResult() {
        return requestResult;
    }

    public int getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    public void setRequestResult(SearchRequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
