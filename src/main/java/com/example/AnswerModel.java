package com.example;

/**
 * One answer option, read from the AnsId and AnsTitle keys.
 */
public class AnswerModel {

    @JsonField("AnsId")
    private String id;

    @JsonField("AnsTitle")
    private String answerTitle;

    public String getTitle() {
        return answerTitle;
    }

    public String getId() {
        return id;
    }
}
