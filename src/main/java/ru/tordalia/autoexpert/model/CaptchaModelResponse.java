/*
 * Holds a captcha response: session, captcha, vin and token strings on top of the base code and
 * value. getCaptchaImage turns the captcha string into a Bitmap through ActivityUtils.toBitmap.
 */
package ru.tordalia.autoexpert.model;

import android.graphics.Bitmap;

import ru.tordalia.autoexpert.utils.ActivityUtils;

public class CaptchaModelResponse extends BaseEntity {

    /**
     * capcha and captcha are separate fields with their own accessors; getCaptchaImage reads only
     * captcha.
     */
    private String capcha;

    private String ses;
    private String captcha;
    private String vin;
    private String token;

    public String getCapcha() {
        return capcha;
    }

    public void setCapcha(String capcha) {
        this.capcha = capcha;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getSes() {
        return ses;
    }

    public void setSes(String ses) {
        this.ses = ses;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Bitmap getCaptchaImage() {
        return ActivityUtils.toBitmap(captcha);
    }
}
