/*
 * Gson fills this read-only pair from the AnsId and AnsTitle JSON keys.
 */
package com.example;

import com.google.gson.annotations.SerializedName;

public class AnswerModel {

    @SerializedName("AnsId")
    private String id;

    @SerializedName("AnsTitle")
    private String answerTitle;

    public String getTitle() {
        return answerTitle;
    }

    public String getId() {
        return id;
    }
}
