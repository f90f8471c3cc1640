/*
 * Feedback result with a status, a vin and a table of string rows; isEmpty decides from these
 * whether there is anything to show.
 */
package ru.tordalia.autoexpert.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FeedbackResponseModel extends BaseEntity implements Serializable {
    private String status;
    private String vin;

    private List<List<String>> data;

    public String getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    public List<List<String>> getData() {
        return data;
    }

    /**
     * A non-empty status decides alone: "EMPTY" or any unknown text gives true and "OK" gives
     * false. With no status, [["a"]] gives false, while [[]] or null data gives true.
     */
    public boolean isEmpty() {
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("EMPTY")) {
                return true;
            }
            if (status.equals("OK")) {
                return false;
            }
        } else if (data != null && data.size() > 0 && data.get(0) != null && data.get(0).size() > 0) {
            return false;
        }
        return true;
    }
}
