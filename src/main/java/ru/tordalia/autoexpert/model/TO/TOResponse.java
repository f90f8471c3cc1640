/*
 * Read-only holder for a body number, a count and a list of DiagnosticRecord entries, built on
 * BaseEntity and marked Serializable.
 */
package ru.tordalia.autoexpert.model.TO;

import java.io.Serializable;
import java.util.List;

import com.example.DiagnosticRecord;

import ru.tordalia.autoexpert.model.BaseEntity;


public class TOResponse extends BaseEntity implements Serializable {
    private String BodyNumber;
    /**
     * Primitive int, so it reads 0 until assigned.
     */
    private int Count;
    private List<DiagnosticRecord> Records;

    public String getBodyNumber() {
        return BodyNumber;
    }

    public int getCount() {
        return Count;
    }

    public List<DiagnosticRecord> getRecords() {
        return Records;
    }
}
