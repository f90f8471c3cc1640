/*
 * Top-level reply for an accidents lookup: Gson fills the numeric status and nests the accident
 * list under the RequestResult key, on top of whatever ResponseBase carries.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccidentsResponse extends ResponseBase implements Serializable {
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "RequestResult")
    private AccidentsResult requestResult;

    public int getStatus() {
        return status;
    }

    public AccidentsResult getRequestResult() {
        return requestResult;
    }
}
