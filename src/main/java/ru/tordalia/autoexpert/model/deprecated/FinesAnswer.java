/*
 * Mutable holder for a fines lookup answer: five string fields and a nested Request, each read or
 * written by a plain accessor.
 */
package ru.tordalia.autoexpert.model.deprecated;

/**
 * No field carries an annotation, so with Gson each JSON key must match the lowercase field name
 * exactly, and an absent key leaves that field null.
 */
public class FinesAnswer {
    private String regreg;
    private String regnum;
    private String stsnum;
    private String rnum;
    private String status;
    private Request request;

    public String getRegnum() {
        return regnum;
    }

    public String getRegreg() {
        return regreg;
    }

    public Request getRequest() {
        return request;
    }

    public String getRnum() {
        return rnum;
    }

    public String getStatus() {
        return status;
    }

    public String getStsnum() {
        return stsnum;
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }

    public void setRegreg(String regreg) {
        this.regreg = regreg;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setRnum(String rnum) {
        this.rnum = rnum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStsnum(String stsnum) {
        this.stsnum = stsnum;
    }
}
