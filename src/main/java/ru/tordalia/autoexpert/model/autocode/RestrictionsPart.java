/*
 * Gson model of the restrictions section: a typed list of Restriction entries plus a
 * RestrictionsComment string.
 */
package ru.tordalia.autoexpert.model.autocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RestrictionsPart {

    @SerializedName(value = "Restrictions")
    @Expose
    private List<Restriction> Restrictions = new ArrayList<Restriction>();
    @SerializedName(value = "RestrictionsComment")
    @Expose
    private String RestrictionsComment;

    public List<Restriction> getRestrictions() {
        return Restrictions;
    }

    public String getRestrictionsComment() {
        return RestrictionsComment;
    }

    public void setRestrictions(List<Restriction> Restrictions) {
        this.Restrictions = Restrictions;
    }

    public void setRestrictionsComment(String RestrictionsComment) {
        this.RestrictionsComment = RestrictionsComment;
    }

}
