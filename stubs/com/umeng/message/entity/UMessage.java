// Stand-in for the Umeng push SDK's UMessage: a push message reduced to its custom payload.
package com.umeng.message.entity;

public class UMessage {

    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
