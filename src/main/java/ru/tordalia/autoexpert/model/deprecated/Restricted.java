/*
 * Holds a count, an error, a status and a list of records, all as text. WantedAnswer uses this one
 * type for both its restricted part and its wanted part.
 */
package ru.tordalia.autoexpert.model.deprecated;

import java.util.ArrayList;

public class Restricted {
    private String count;
    private String error;
    /**
     * Records are bare strings here, unlike the gibdd package's Restricted, which holds structured
     * RestRecord entries.
     */
    private ArrayList<String> records;
    private String status;

    public String getCount() {
        return count;
    }

    public String getError() {
        return error;
    }

    public ArrayList<String> getRecords() {
        return records;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRecords(ArrayList<String> records) {
        this.records = records;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
