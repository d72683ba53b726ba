/*
 * Gson bean for the update reply: each field accepts either the capitalised or the lower-case key,
 * and a missing key leaves 0 or null.
 */
package com.calrilio.piqiu.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The newest app version and its download link.
 */
public class Update {

    @SerializedName(value = "Version", alternate = {"version"})
    private int version;

    @SerializedName(value = "Url", alternate = {"url"})
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

}
