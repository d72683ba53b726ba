package com.calrilio.piqiu.api.bean;

/**
 * Result of an operation: the reply code and its data kept as text.
 */
public class OptionResult {

    private int code;

    private String result;

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
