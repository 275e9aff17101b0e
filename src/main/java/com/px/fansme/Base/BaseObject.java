package com.px.fansme.Base;

/**
 * The status and msg every answer carries; BaseStringCallback reads it to catch an expired login
 * (status -2).
 */
public class BaseObject {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
