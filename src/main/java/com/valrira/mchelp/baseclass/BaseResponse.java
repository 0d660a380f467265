/*
 * Generic wrapper that API replies are read into; data holds the typed payload, such as one of the
 * bean classes.
 */
package com.valrira.mchelp.baseclass;

/**
 * The server's envelope: code 0 is success, any other code is an error described by msg.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
