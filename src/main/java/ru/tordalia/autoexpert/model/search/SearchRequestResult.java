/*
 * Holds the inner result block of a search response: a count, an error code and the list of Record
 * entries.
 */
package ru.tordalia.autoexpert.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchRequestResult {


    private int count;
    private int error;
    /**
     * The list stays null, not empty, when the key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("records")
    private ArrayList<Record> records;

    public int getCount() {
        return count;
    }

    public int getError() {
        return error;
    }

    public ArrayList<Record> getRecords() {
        return records;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setRecords(ArrayList<Record> records) {
        this.records = records;
    }
}
