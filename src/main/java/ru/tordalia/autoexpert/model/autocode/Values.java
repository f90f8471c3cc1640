/*
 * Middle layer between Autocode and Data, binding an actual_time string and the nested data
 * object.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Values {

    @SerializedName(value = "actual_time")
    @Expose
    private String actualTime;
    @SerializedName(value = "data")
    @Expose
    private Data data;

    public String getActualTime() {
        return actualTime;
    }

    public Data getData() {
        return data;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
