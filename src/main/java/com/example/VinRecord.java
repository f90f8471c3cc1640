/*
 * Mutable holder for a VIN with an id and a primitive timestamp, filled through setters.
 */
package com.example;

public class VinRecord {

    private long timestamp;
    private String vin;
    private String id;

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
