package com.obrorex.app.bean;

/**
 * The envelope of every answer of the server: a success flag, an error message, and the payload.
 * The payload is read as getData() by most screens and as getObj() by a few (the login token, the
 * edit results, the intro slides); both name the same field.
 */
public class BaseResponse<T> {
    private boolean success;
    private String errMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }

    public T getObj() {
        return data;
    }
}
