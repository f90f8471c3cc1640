/*
 * Wraps the restricted section: a count and an error as text, plus a list of RestRecord entries.
 * The deprecated package's Restricted models these records as plain strings instead.
 */
package ru.tordalia.autoexpert.model.gibdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Restricted {

    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("records")
    @Expose
    private List<RestRecord> records = new ArrayList<>();

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<RestRecord> getRecords() {
        return records;
    }

    public void setRecords(List<RestRecord> records) {
        this.records = records;
    }

}
