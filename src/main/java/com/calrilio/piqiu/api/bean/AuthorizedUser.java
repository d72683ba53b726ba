package com.calrilio.piqiu.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable user record. Field names double as JSON keys.
 */
public class AuthorizedUser implements Serializable {

    /**
     * Fixed UID, so previously serialized instances still deserialize as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -364319138217425573L;

    @SerializedName("phone")
    private String phone;

    @SerializedName("uid")
    private String uid;

    @SerializedName("updateTime")
    private long updateTime;


    /**
     * Static accessor for serialVersionUID. It is not a bean property of an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @return the uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * @return the updateTime
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param uid the uid to set
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * @param updateTime the updateTime to set
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public String toString() {
        // Includes the phone number, so this string exposes it wherever it gets logged.
        return "AuthorizedUser [uid=" + uid + ", phone=" + phone
                + ", updateTime=" + updateTime + "]";
    }

}
