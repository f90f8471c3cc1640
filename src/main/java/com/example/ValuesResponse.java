package com.example;

public class ValuesResponse extends ResponseBase {
    @JsonFieldName(value = "values")
    @ExcludeFromJson
    private Object values;

    /**
     * Returns the code field inherited from ResponseBase, boxed to Integer.
     */
    public Integer getErrorCode() {
        return code;
    }

    public Object getValues() {
        return values;
    }
}
