/*
 * Wraps the wanted section in the same count, error and records shape as Restricted, but its
 * records are Record entries with w_-prefixed keys.
 */
package ru.tordalia.autoexpert.model.gibdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Wanted {

    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("records")
    @Expose
    private List<Record> records = new ArrayList<>();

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

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        // Keeps the caller's list object itself, not a copy.
        this.records = records;
    }

}
