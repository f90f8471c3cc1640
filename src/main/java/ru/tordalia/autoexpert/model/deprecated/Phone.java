/*
 * Gson target for one seller phone entry in Datum.phones: the number as text, its region, an offer
 * count and a flag.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Phone {

    /**
     * Boxed Boolean, so getIsBlack can return null; testing it directly in a condition would unbox
     * it and throw a NullPointerException.
     */
    @SerializedName("is_black")
    @Expose
    private Boolean isBlack;
    @SerializedName("offers_count")
    @Expose
    private Integer offersCount;
    /**
     * The number is kept as a String, so its formatting is whatever the JSON holds.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("region")
    @Expose
    private String region;

    public Boolean getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(Boolean isBlack) {
        this.isBlack = isBlack;
    }

    public Integer getOffersCount() {
        return offersCount;
    }

    public void setOffersCount(Integer offersCount) {
        this.offersCount = offersCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

}
