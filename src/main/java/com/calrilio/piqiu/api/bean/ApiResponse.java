/*
 * Generic envelope pairing an integer status code with a typed data payload.
 */
package com.calrilio.piqiu.api.bean;

public class ApiResponse<Type> {
    public int code;
    public Type data;
}
