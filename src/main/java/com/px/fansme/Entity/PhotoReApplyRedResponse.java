package com.px.fansme.Entity;

/**
 * Answer of RED_REAPPLY and RED_ACTIVATE: status and msg only.
 */
public class PhotoReApplyRedResponse {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
