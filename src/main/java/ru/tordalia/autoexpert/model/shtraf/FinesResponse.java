/*
 * Carries a fines query result: a code, counts of unpaid and paid fines, and the list of unpaid
 * FinesItem entries, exposed through getters only.
 */
package ru.tordalia.autoexpert.model.shtraf;

import java.util.List;

import ru.tordalia.autoexpert.model.BaseEntity;

public class FinesResponse extends BaseEntity {

    /**
     * These fields have no serialization annotations, so any name-based JSON mapping must use
     * these exact capitalized names.
     */
    private int Code;
    private int CountNotPayed;
    private List<FinesItem> DataNotPayed;
    // The first letter of this field name is the Cyrillic 'С'.
    private int СountPayed;

    public int getCode() {
        return Code;
    }

    public int getCountNotpayed() {
        return CountNotPayed;
    }

    public int getCountPayed() {
        return СountPayed;
    }

    public List<FinesItem> getDataNotpayed() {
        return DataNotPayed;
    }
}
