package com.calrilio.piqiu.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Dynasty entry nested inside items under the key "DynastyID". It is an object, not a bare ID.
 */
public class Dynasty {
    @SerializedName("DID")
    private int did; //朝代ID
    
    @SerializedName("Name")
    private String name; //朝代名称
    
    /**
     * Sort position for the dynasty. A missing key leaves it at 0.
     */
    @SerializedName("OrderID")
    private int orderId; //排序

    /**
     * @return the did
     */
    public int getDid() {
        return did;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the orderId
     */
    public int getOrderId() {
        return orderId;
    }

    /**
     * @param did the did to set
     */
    public void setDid(int did) {
        this.did = did;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param orderId the orderId to set
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Text for debugging and logging only. Nothing shown parses it back.
        return "Dynasty [did=" + did + ", name=" + name + ", orderId=" + orderId
                + "]";
    }

}
