package com.example;

import java.util.ArrayList;
import java.util.List;

public class EncumbranceResult extends ResponseBase {
    @JsonFieldName(value = "TotalCount")
    @ExcludeFromJson
    private int totalCount;
    /**
     * Both lists start empty rather than null, so callers can iterate them before population.
     */
    @JsonFieldName(value = "CurrentFilterAsText")
    @ExcludeFromJson
    private List<String> currentFilterAsText = new ArrayList<String>();
    @JsonFieldName(value = "Items")
    @ExcludeFromJson
    private List<EncumbranceRecord> items = new ArrayList<EncumbranceRecord>();

    /**
     * Boxes the primitive count, which is 0 when never set.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public List<EncumbranceRecord> getItems() {
        return items;
    }
}
