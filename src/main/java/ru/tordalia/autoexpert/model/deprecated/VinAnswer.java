/*
 * Maps a JSON answer with the keys TotalCount, NeedCapcha and Items onto fields through Gson's
 * SerializedName, and exposes them through getters and setters.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VinAnswer {
    @SerializedName("TotalCount")
    private int count;
    @SerializedName("NeedCapcha")
    private boolean isNeedCaptcha;
    @SerializedName("Items")
    private ArrayList<VinData> items;

    public int getCount() {
        return count;
    }

    public ArrayList<VinData> getItems() {
        return items;
    }

    public boolean isNeedCaptcha() {
        return isNeedCaptcha;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(ArrayList<VinData> items) {
        this.items = items;
    }

    public void setNeedCaptcha(boolean needCaptcha) {
        isNeedCaptcha = needCaptcha;
    }
}
