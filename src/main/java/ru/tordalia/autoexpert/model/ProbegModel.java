/*
 * Read-only response with Probeg and Date strings on top of the base code and value.
 */
package ru.tordalia.autoexpert.model;

public class ProbegModel extends BaseEntity {
    private String Probeg;
    private String Date;

    public String getProbeg() {
        return Probeg;
    }

    public String getDate() {
        return Date;
    }
}
