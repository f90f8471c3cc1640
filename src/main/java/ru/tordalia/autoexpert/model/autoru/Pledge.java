/*
 * Mutable holder joining a nested Values record with a zalog string; accessors read and write the
 * fields directly.
 */
package ru.tordalia.autoexpert.model.autoru;

public class Pledge {
    private Values values;
    private String zalog;

    public Values getValues() {
        return values;
    }

    public String getZalog() {
        return zalog;
    }

    public void setValues(Values values) {
        this.values = values;
    }

    public void setZalog(String zalog) {
        this.zalog = zalog;
    }
}
