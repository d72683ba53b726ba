package com.calrilio.piqiu.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A user's offered price for one item. Here UID is an int, whereas AuthorizedUser.uid is a String.
 */
public class UserGivedPrice {
    @SerializedName("UID")
    private int uid;
    
    @SerializedName("AID")
    private int aid;
    
    /**
     * A double, unlike Antique.price, which is a String. Compare or format it with that in mind.
     */
    @SerializedName("GivePrice")
    private double givePrice;
    
    /**
     * Kept as raw text. Nothing here parses it into a time value.
     */
    @SerializedName("UpdateTime")
    private String updateTime;

    /**
     * @return the uid
     */
    public int getUid() {
        return uid;
    }

    /**
     * @return the aid
     */
    public int getAid() {
        return aid;
    }

    /**
     * @return the givePrice
     */
    public double getGivePrice() {
        return givePrice;
    }

    /**
     * @return the updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * @param uid the uid to set
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * @param aid the aid to set
     */
    public void setAid(int aid) {
        this.aid = aid;
    }

    /**
     * @param givePrice the givePrice to set
     */
    public void setGivePrice(double givePrice) {
        this.givePrice = givePrice;
    }

    /**
     * @param updateTime the updateTime to set
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "UserGivedPrice [uid=" + uid + ", aid=" + aid + ", givePrice="
                + givePrice + ", updateTime=" + updateTime + "]";
    }
    
}
