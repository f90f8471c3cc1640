/*
 * Mutable holder that pairs a data string with a phone, an id and a timestamp, filled through
 * setters. The timestamp is a primitive long, so an unset value reads as 0.
 */
package com.example;

public class UserRecord {
    private String data;
    private long timestamp;
    private String phone;
    private String id;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
