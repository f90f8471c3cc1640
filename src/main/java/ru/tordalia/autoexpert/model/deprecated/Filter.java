/*
 * Request filter built around a VIN: the constructor records it both as the VIN field and as the
 * single entry of the form field list.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Filter {
    @SerializedName("VIN")
    private String vin;
    @SerializedName("FormFields")
    private ArrayList<String> formFields;

    /**
     * Unannotated, so Gson uses the name errors as the key; it stays null until set.
     */
    private ArrayList<String> errors;

    public Filter(String vin){
        this.vin = vin;
        formFields = new ArrayList<>();
        formFields.add(vin);
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public ArrayList<String> getFormFields() {
        return formFields;
    }

    public String getVin() {
        return vin;
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }

    public void setFormFields(ArrayList<String> formFields) {
        this.formFields = formFields;
    }

    /**
     * Changes only vin; the copy seeded into formFields keeps the old value.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
