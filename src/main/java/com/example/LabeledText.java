/*
 * A text string paired with a type string, both read by Gson from the text and type keys.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

public class LabeledText {
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
