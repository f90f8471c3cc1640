/*
 * Mutable pair of a name and a checked flag, both set by the constructor and changeable through
 * setters; the flag's accessors isChacked and setChacked follow the field's spelling.
 */
package ru.tordalia.autoexpert.model.report;

public class ItemModel {
    private String name;
    private boolean isChacked;

    public ItemModel(String name, boolean isChacked) {
        this.name = name;
        this.isChacked = isChacked;
    }

    public String getName() {
        return this.name;
    }

    public boolean isChacked() {
        return this.isChacked;
    }

    public void setChacked(boolean chacked) {
        this.isChacked = chacked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
