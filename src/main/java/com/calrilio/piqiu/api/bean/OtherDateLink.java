package com.calrilio.piqiu.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Compact link to a neighbouring session, used as Antique's preDate and nextDate. It carries only
 * the fields needed to show and navigate to it.
 */
public class OtherDateLink {
    
    @SerializedName("AID")
    private int aid;
    
    @SerializedName("Date")
    private String date;
    
    /**
     * Read by Antique.getLeftTime() and getRightTime(). A missing key reads as 0.
     */
    @SerializedName("Timestamp")
    private long timestamp;
    
    @SerializedName("Name")
    private String name;
    
    @SerializedName("DynastyDetail")
    private String dynastyDetail;
    
    @SerializedName("DynastyID")
    private Dynasty dynasty;

    /**
     * @return the aid
     */
    public int getAid() {
        return aid;
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the dynastyDetail
     */
    public String getDynastyDetail() {
        return dynastyDetail;
    }
    
    /**
     * @return the dynasty
     */
    public Dynasty getDynasty() {
        return dynasty;
    }

    /**
     * Returns "" when the dynasty object is absent.
     */
    public String getDynastyName() {
        return getDynasty()!=null ? getDynasty().getName() : "";
    }
    
    /**
     * Always joins with "·", even when dynastyDetail is empty or null. Unlike
     * Antique.getDynastyInfo(), it has no empty-detail branch, so an empty detail gives "清·".
     */
    public String getDynastyInfo() {
        return getDynastyName() + "·" +getDynastyDetail();
    }
    
    /**
     * @param aid the aid to set
     */
    public void setAid(int aid) {
        this.aid = aid;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param dynastyDetail the dynastyDetail to set
     */
    public void setDynastyDetail(String dynastyDetail) {
        this.dynastyDetail = dynastyDetail;
    }

    /**
     * @param dynasty the dynasty to set
     */
    public void setDynasty(Dynasty dynasty) {
        this.dynasty = dynasty;
    }

    @Override
    public String toString() {
        return "OtherDateLink [aid=" + aid + ", date=" + date + ", timestamp="
                + timestamp + ", name=" + name + ", dynastyDetail="
                + dynastyDetail + ", dynasty=" + dynasty + "]";
    }

}
