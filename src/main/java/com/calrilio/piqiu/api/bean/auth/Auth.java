/*
 * Gson bean read from "UID" or "uid"; VerifyCodeCallback stores getUid in the saved user and logs
 * toString.
 */
package com.calrilio.piqiu.api.bean.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The login reply: the user's id.
 */
public class Auth {

    @SerializedName(value = "UID", alternate = {"uid"})
    private String uid;

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "Auth [uid=" + uid + "]";
    }

}
