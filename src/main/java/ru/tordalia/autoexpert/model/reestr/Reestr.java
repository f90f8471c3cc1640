/*
 * Response of a registry search, combining error and info flags, messages and a total count with
 * the list of Item entries. Gson reads each field through its capitalised SerializedName key, and
 * Expose marks every field for inclusion when Gson is set to require it. The boxed Integer and
 * Boolean types leave null rather than 0 or false when a key is absent, so callers must null-check
 * HasError, NeedCapcha and the rest before unboxing. CurrentFilterAsText and Items start as empty
 * lists, but an explicit JSON null or a null passed to a setter replaces them.
 */
package ru.tordalia.autoexpert.model.reestr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.tordalia.autoexpert.model.BaseEntity;

public class Reestr extends BaseEntity {
    @Expose
    @SerializedName(value = "Error")
    private Integer Error;
    /**
     * ErrorMessage and InfoMessage are typed Object, so Gson picks the type from the JSON: a
     * string gives String, an object a map, an array a list and a number a Double. Callers must
     * test the type before casting.
     */
    @Expose
    @SerializedName(value = "ErrorMessage")
    private Object ErrorMessage;
    @Expose
    @SerializedName(value = "HasError")
    private Boolean HasError;
    @Expose
    @SerializedName(value = "HasInfo")
    private Boolean HasInfo;
    @Expose
    @SerializedName(value = "InfoMessage")
    private Object InfoMessage;
    /**
     * The keys NeedCapcha and Reasone must match the incoming JSON spelling exactly; a different
     * annotation value would leave the field null.
     */
    @Expose
    @SerializedName(value = "NeedCapcha")
    private Boolean NeedCapcha;
    @Expose
    @SerializedName(value = "Reasone")
    private String Reasone;
    @Expose
    @SerializedName(value = "TotalCount")
    private Integer TotalCount;
    @Expose
    @SerializedName(value = "CurrentFilterAsText")
    private List<String> CurrentFilterAsText = new ArrayList<>();
    @Expose
    @SerializedName(value = "Items")
    private List<Item> Items = new ArrayList<>();

    /**
     * The getters return the stored lists themselves, so a change a caller makes to them shows up
     * in this object.
     */
    public List<String> getCurrentFilterAsText() {
        return this.CurrentFilterAsText;
    }

    public Integer getError() {
        return this.Error;
    }

    public Object getErrorMessage() {
        return this.ErrorMessage;
    }

    public Boolean getHasError() {
        return this.HasError;
    }

    public Boolean getHasInfo() {
        return this.HasInfo;
    }

    public Object getInfoMessage() {
        return this.InfoMessage;
    }

    public List<Item> getItems() {
        return this.Items;
    }

    public Boolean getNeedCapcha() {
        return this.NeedCapcha;
    }

    public String getReasone() {
        return this.Reasone;
    }

    public Integer getTotalCount() {
        return this.TotalCount;
    }

    public void setCurrentFilterAsText(List<String> currentFilterAsText) {
        this.CurrentFilterAsText = currentFilterAsText;
    }

    public void setError(Integer error) {
        this.Error = error;
    }

    public void setErrorMessage(Object errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public void setHasError(Boolean hasError) {
        this.HasError = hasError;
    }

    public void setHasInfo(Boolean hasInfo) {
        this.HasInfo = hasInfo;
    }

    public void setInfoMessage(Object infoMessage) {
        this.InfoMessage = infoMessage;
    }

    public void setItems(List<Item> items) {
        this.Items = items;
    }

    public void setNeedCapcha(Boolean needCapcha) {
        this.NeedCapcha = needCapcha;
    }

    public void setReasone(String reasone) {
        this.Reasone = reasone;
    }

    public void setTotalCount(Integer totalCount) {
        this.TotalCount = totalCount;
    }
}
