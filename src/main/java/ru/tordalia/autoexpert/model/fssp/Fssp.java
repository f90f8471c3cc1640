/*
 * Binds the fssp_name object and a values payload from JSON. The code accessors work on a field
 * that is not declared here and is inherited from BaseEntity.
 */
package ru.tordalia.autoexpert.model.fssp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.tordalia.autoexpert.model.BaseEntity;

public class Fssp extends BaseEntity {

    @SerializedName("fssp_name")
    @Expose
    private FsspName fsspName;

    @SerializedName("values")
    @Expose
    private Object values;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public FsspName getFsspName() {
        return fsspName;
    }

    public void setFsspName(FsspName fsspName) {
        this.fsspName = fsspName;
    }

    public Object getValues() {
        return values;
    }

    public void setValues(List<List<String>> values) {
        this.values = values;
    }
}
