/*
 * Gson model of general vehicle details such as category, color, model, ecological class,
 * permitted weight and year, plus several other fields, each bound to the JSON key of the same
 * name. Every field is a String, so values that look numeric arrive as text and callers must parse
 * them. Plain getters and setters give access to the fields, and toString joins four of them into
 * a one-line label.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonInfo {

    @SerializedName(value = "CategoryTC")
    @Expose
    private String CategoryTC;
    @SerializedName(value = "Color")
    @Expose
    private String Color;
    @SerializedName(value = "CorpusTip")
    @Expose
    private String CorpusTip;
    @SerializedName(value = "EcologClass")
    @Expose
    private String EcologClass;
    @SerializedName(value = "KWT")
    @Expose
    private String KWT;
    @SerializedName(value = "KolVl")
    @Expose
    private String KolVl;
    @SerializedName(value = "LS")
    @Expose
    private String LS;
    @SerializedName(value = "Model")
    @Expose
    private String Model;
    @SerializedName(value = "PermissWeight")
    @Expose
    private String PermissWeight;
    @SerializedName(value = "StatevyvozName")
    @Expose
    private String StatevyvozName;
    @SerializedName(value = "V3")
    @Expose
    private String V3;
    /**
     * Kept as text like the other fields, so no range or format check is made here.
     */
    @SerializedName(value = "Year")
    @Expose
    private String Year;

    public String getCategoryTC() {
        return CategoryTC;
    }

    public String getColor() {
        return Color;
    }

    public String getCorpusTip() {
        return CorpusTip;
    }

    public String getEcologClass() {
        return EcologClass;
    }

    public String getKWT() {
        return KWT;
    }

    public String getKolVl() {
        return KolVl;
    }

    public String getLS() {
        return LS;
    }

    public String getModel() {
        return Model;
    }

    public String getPermissWeight() {
        return PermissWeight;
    }

    public String getStatevyvozName() {
        return StatevyvozName;
    }

    public String getV3() {
        return V3;
    }

    public String getYear() {
        return Year;
    }

    public void setCategoryTC(String CategoryTC) {
        this.CategoryTC = CategoryTC;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public void setCorpusTip(String CorpusTip) {
        this.CorpusTip = CorpusTip;
    }

    public void setEcologClass(String EcologClass) {
        this.EcologClass = EcologClass;
    }

    public void setKWT(String KWT) {
        this.KWT = KWT;
    }

    public void setKolVl(String KolVl) {
        this.KolVl = KolVl;
    }

    public void setLS(String LS) {
        this.LS = LS;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public void setPermissWeight(String PermissWeight) {
        this.PermissWeight = PermissWeight;
    }

    public void setStatevyvozName(String StatevyvozName) {
        this.StatevyvozName = StatevyvozName;
    }

    public void setV3(String V3) {
        this.V3 = V3;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    @Override
    public String toString() {
        // Joins Model, Color, LS and Year with fixed text between them, for example Model "M1",
        // Color "white", LS "98", Year "2012" gives "M1 white 98 лс 2012 г.". A null field prints
        // as the word null, because string concatenation renders null that way.
        return Model + " " + Color + " " + LS + " лс " + Year + " г.";
    }
}
