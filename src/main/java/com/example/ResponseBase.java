package com.example;

public class ResponseBase {

    @JsonField("code")
    public int code;

    @JsonField("value")
    public String value;

    public boolean isTemporarilyUnavailable() {
        // True only for code 500 together with exactly this value text.
        return code == 500 && value != null && value.equals("temporarily unavalable");
    }
}
