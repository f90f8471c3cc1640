/*
 * Plain holder for a count, an integer error code and a list of Fine entries, read and written
 * only through the accessors below.
 */
package ru.tordalia.autoexpert.model.deprecated;

import java.util.ArrayList;

public class Request {
    /**
     * Primitive, so an unset count or error reads as 0, the same as an explicit zero.
     */
    private int count;
    private ArrayList<Fine> data;
    private int error;

    public int getCount() {
        return count;
    }

    public ArrayList<Fine> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(ArrayList<Fine> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }
}
