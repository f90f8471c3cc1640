/*
 * Top-level Gson model of a response: a numeric code, a VIN string and a values payload, each
 * bound to a lowercase JSON key of the same name.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Autocode {

    @SerializedName(value = "code")
    @Expose
    private Integer code;
    @SerializedName(value = "values")
    @Expose
    private Object values;
    @SerializedName(value = "vin")
    @Expose
    private String vin;

    public Integer getCode() {
        return code;
    }

    public Object getValues() {
        return values;
    }

    public String getVin() {
        return vin;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setValues(Values values) {
        this.values = values;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
