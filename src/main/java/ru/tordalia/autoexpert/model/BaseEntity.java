/*
 * Holds the code and value fields that Gson reads from the "code" and "value" keys, shared by the
 * response models that extend it.
 */
package ru.tordalia.autoexpert.model;

import com.google.gson.annotations.SerializedName;

public class BaseEntity {
    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "value")
    public String value;

    /**
     * True only for code 500 with value exactly "temporarily unavalable"; a null value gives
     * false.
     */
    public boolean isUnavalable() {
        return code == 500 && value != null && value.equals("temporarily unavalable");
    }
}
