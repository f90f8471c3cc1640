package ru.tordalia.autoexpert.model.TO;

import java.io.Serializable;
import java.util.List;

import ru.tordalia.autoexpert.model.BaseEntity;

/**
 * No setters here; until filled from outside, Count reads 0 and BodyNumber and Records read null.
 */
public class TOResponse extends BaseEntity implements Serializable {
    private String BodyNumber;
    private int Count;
    private List<TOItem> Records;

    public String getBodyNumber() {
        return BodyNumber;
    }

    public int getCount() {
        return Count;
    }

    public List<TOItem> getRecords() {
        return Records;
    }
}
