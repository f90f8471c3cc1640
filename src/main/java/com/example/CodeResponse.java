/*
 * Reads only the integer code key from a JSON reply; if the key is absent, it stays 0.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

public class CodeResponse {
    @SerializedName(value = "code")
    private int code;

    public int getCode() {
        return code;
    }

}
