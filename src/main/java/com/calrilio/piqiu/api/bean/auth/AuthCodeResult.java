/*
 * Gson-mapped reply holding a nested Result and the request_id string, exposed only through
 * toString.
 */
package com.calrilio.piqiu.api.bean.auth;

import com.google.gson.annotations.SerializedName;

public class AuthCodeResult {

    @SerializedName("result")
    private Result result;

    @SerializedName("request_id")
    private String requestId;

    @Override
    public String toString() {
        // Nests Result's own toString, so both print on one line.
        return "AuthCodeResult [result=" + result + ", requestId=" + requestId
                + "]";
    }

}
