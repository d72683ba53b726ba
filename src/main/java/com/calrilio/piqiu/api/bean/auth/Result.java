/*
 * Gson-mapped outcome with an error code, a model string and a success flag, read and written
 * through plain accessors.
 */
package com.calrilio.piqiu.api.bean.auth;

import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Gson fills this from the JSON key err_code, so the annotation, not the field name, decides
     * parsing.
     */
    @SerializedName("err_code")
    private int errorCode;

    @SerializedName("model")
    private String model;

    /**
     * If the key is absent, success keeps Java's default of false.
     */
    @SerializedName("success")
    private boolean success;

    public int getErrorCode() {
        return errorCode;
    }

    public String getModel() {
        return model;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "Result [errorCode=" + errorCode + ", model=" + model
                + ", success=" + success + "]";
    }

}
