/*
 * Adds pages of encumbrance items to ResponseBase. Both lists start empty, so a reply without
 * Items or CurrentFilterAsText leaves empty lists rather than null.
 */
package com.example;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EncumbranceResult extends ResponseBase {
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;
    @SerializedName("CurrentFilterAsText")
    @Expose
    private List<String> currentFilterAsText = new ArrayList<String>();
    @SerializedName("Items")
    @Expose
    private List<EncumbranceRecord> items = new ArrayList<EncumbranceRecord>();

    /**
     * Boxes the primitive count, so the result is never null; a missing TotalCount yields 0.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public List<EncumbranceRecord> getItems() {
        return items;
    }
}
