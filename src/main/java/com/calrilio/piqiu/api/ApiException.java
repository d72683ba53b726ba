package com.calrilio.piqiu.api;

/**
 * A reply whose code is not 1; errorMessage holds the reply's data as text.
 */
public class ApiException extends Exception {

    public int errorCode;
    public String errorMessage;

    public ApiException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

}
