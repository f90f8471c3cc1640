/*
 * Body of the limit lookup: count and error integers together with the list of LimitRecord
 * entries.
 */
package ru.tordalia.autoexpert.model.limit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LimitRequestResult {
    /**
     * count is stored as sent and never checked against records.size(); both count and error stay
     * 0 when their keys are absent.
     */
    private int count;
    private int error;
    @SerializedName(value = "records")
    private ArrayList<LimitRecord> records;

    public int getCount() {
        return this.count;
    }

    public int getError() {
        return this.error;
    }

    /**
     * Returns null, not an empty list, when records is missing from the JSON.
     */
    public ArrayList<LimitRecord> getRecords() {
        return this.records;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setRecords(ArrayList<LimitRecord> records) {
        this.records = records;
    }
}
