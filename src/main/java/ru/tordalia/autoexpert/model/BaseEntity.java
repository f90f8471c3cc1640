package ru.tordalia.autoexpert.model;

import com.google.gson.a.c_2;

public class BaseEntity {
    @c_2(a = "code")
    public int code;

    @c_2(a = "value")
    public String value;

    /**
     * True only for code 500 together with the exact value "temporarily unavalable"; a null value
     * gives false.
     */
    public boolean isUnavalable() {
        return code == 500 && value != null && value.equals("temporarily unavalable");
    }
}
