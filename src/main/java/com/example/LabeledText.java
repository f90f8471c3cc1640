package com.example;

/**
 * Pairs a text with its type string. Both are null until set.
 */
public class LabeledText {
    @JsonFieldName(value = "text")
    private String text;
    @JsonFieldName(value = "type")
    private String type;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
