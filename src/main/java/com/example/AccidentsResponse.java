package com.example;

import java.io.Serializable;

/**
 * requestResult carries the accident list. status maps from the lowercase status key.
 */
public class AccidentsResponse extends ResponseBase implements Serializable {
    @JsonFieldName(value = "status")
    private int status;
    @JsonFieldName(value = "RequestResult")
    private AccidentsResult requestResult;

    public int getStatus() {
        return status;
    }

    public AccidentsResult getRequestResult() {
        return requestResult;
    }
}
