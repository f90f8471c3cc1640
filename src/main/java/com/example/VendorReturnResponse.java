/*
 * Serializable Gson target for a VIN lookup, returning a status string and a table of string rows.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class VendorReturnResponse extends ResponseBase implements Serializable {
    @SerializedName("vin")
    private String vin;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<List<String>> data;


    public String getVin() {
        return vin;
    }

    public List<List<String>> getData() {
        return data;
    }

    /**
     * A non-empty status decides the result: EMPTY gives true, OK gives false, and any other
     * status gives true. With no status, data counts as non-empty only if its first row is
     * non-null and holds at least one cell. For example, [["x"]] gives false, while [[]] or null
     * gives true.
     */
    public boolean isEmpty() {
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("EMPTY"))
                return true;

            if (status.equals("OK"))
                return false;
        } else if (data != null && data.size() > 0 && data.get(0) != null && data.get(0).size() > 0) {
            return false;
        }

        return true;
    }
}
