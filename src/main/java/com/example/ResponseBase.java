/*
 * Shared response fields read by Gson: a numeric code and a value string. isTemporarilyUnavailable
 * needs code 500 together with one exact value.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

public class ResponseBase {

    @SerializedName("code")
    public int code;

    @SerializedName("value")
    public String value;

    public boolean isTemporarilyUnavailable() {
        return code == 500 && value != null && value.equals("temporarily unavalable");
    }
}
