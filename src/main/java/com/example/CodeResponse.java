package com.example;

/**
 * The primitive code defaults to 0 when never set.
 */
public class CodeResponse {
    @JsonFieldName(value = "code")
    private int code;

    public int getCode() {
        return code;
    }

}
