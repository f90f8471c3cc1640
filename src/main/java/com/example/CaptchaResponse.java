/*
 * Gson target for a captcha reply. It holds a captcha, a second value under the capcha key, a
 * token, a session and a VIN, on top of ResponseBase's code and value. No getters exist, and
 * toString is the only member that reads these private fields.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

public class CaptchaResponse extends ResponseBase {

    @SerializedName("captcha")
    private String captcha;

    @SerializedName("capcha")
    private String capchaText;

    @SerializedName("token")
    private String token;

    @SerializedName("ses")
    private String session;

    @SerializedName("vin")
    private String vin;


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("CaptchaModelResponse{");
        sb.append("ses='").append(session).append('\'');
        sb.append(", captcha='").append(captcha).append('\'');
        sb.append(", capcha='").append(capchaText).append('\'');
        sb.append(", token='").append(token).append('\'');
        sb.append(", vin='").append(vin).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
