/*
 * Gson wrapper pairing a Body page with a boxed status and the code inherited from BaseEntity;
 * body and status stay null when their keys are missing.
 */
package ru.tordalia.autoexpert.model.deprecated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.tordalia.autoexpert.model.BaseEntity;

public class PerekupData extends BaseEntity {

    @SerializedName("body")
    @Expose
    private Body body;
    @SerializedName("status")
    @Expose
    private Integer status;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
