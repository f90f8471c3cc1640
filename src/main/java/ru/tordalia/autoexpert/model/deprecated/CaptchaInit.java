/*
 * Gson target for a captcha setup response holding an error flag, an image URL and a token, read
 * from capitalised JSON keys.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.SerializedName;

public class CaptchaInit {

    /**
     * Primitive boolean, so a response without HasError reads as false.
     */
    @SerializedName("HasError")
    private boolean hasError;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("Token")
    private String token;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
