/*
 * Adds a values payload of no fixed shape to ResponseBase; because the field is typed Object, Gson
 * decodes it into generic maps, lists, numbers or strings.
 */
package com.example;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValuesResponse extends ResponseBase {
    @SerializedName("values")
    @Expose
    private Object values;

    public Integer getErrorCode() {
        return code;
    }

    public Object getValues() {
        return values;
    }
}
