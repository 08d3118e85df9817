/*
 * A plain bean with getters and setters. Until set, code reads 0, which is neither the success nor
 * the session-ended value, and message is null. Being Serializable, a response can go into an
 * Intent or a Bundle.
 */
package com.dalribex.mebikeapp.data.response;

import java.io.Serializable;

/**
 * The envelope every response of the main server shares: code 200 is success, -3 means the
 * session has ended; message is the server's text for the code. Subclasses add their data field.
 */
public class BaseResponse implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
