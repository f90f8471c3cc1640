/*
 * Wraps the Kommercial JSON array as typed Kommercial entries, unlike sibling parts whose lists
 * hold untyped Objects.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KommercialPart {

    @SerializedName(value = "Kommercial")
    @Expose
    private List<Kommercial> Kommercial = new ArrayList<Kommercial>();

    public List<Kommercial> getKommercial() {
        return Kommercial;
    }

    public void setKommercial(List<Kommercial> Kommercial) {
        this.Kommercial = Kommercial;
    }

}
