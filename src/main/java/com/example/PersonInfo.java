/*
 * Plain mutable holder for a person's details, filled through setters rather than Gson
 * annotations. Fields left unset stay null, and birthTime stays 0.
 */
package com.example;

public class PersonInfo {
    private String lastName;
    private String middleName;
    private long birthTime;
    private String address;
    private String email;
    private String id;

    public String getId() {
        return id;
    }

    /**
     * Setters store values as given, with no checks, so null or empty strings are kept.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
