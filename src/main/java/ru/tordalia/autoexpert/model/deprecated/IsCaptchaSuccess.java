/*
 * Gson target holding one IsOk flag; as a primitive boolean, it reads as false when the key is
 * absent.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.SerializedName;

public class IsCaptchaSuccess {

    @SerializedName("IsOk")
    private boolean isOk;

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
