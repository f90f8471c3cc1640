/*
 * One ownership interval inside the history result: a person type and from/to values kept as raw
 * text, with no date parsing and no check that from comes before to.
 */
package ru.tordalia.autoexpert.model.history;

import java.io.Serializable;

public class OwnershipPeriod implements Serializable {
    /**
     * Has a getter but no setter, and the constructor leaves it null, so it only gets a value when
     * Gson fills it from the JSON by reflection.
     */
    private String lastOperationText;
    private String simplePersonType;
    private String from;
    private String to;

    public OwnershipPeriod(String simplePersonType, String from, String to) {
        this.simplePersonType = simplePersonType;
        this.from = from;
        this.to = to;
    }

    public String getFrom() {
        return this.from;
    }

    public String getLastOperationText() {
        return this.lastOperationText;
    }

    public String getSimplePersonType() {
        return this.simplePersonType;
    }

    public String getTo() {
        return this.to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSimplePersonType(String simplePersonType) {
        this.simplePersonType = simplePersonType;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
