package com.px.fansme.Entity;

/**
 * Answer of RED_OPEN: the money the user got from the red packet.
 */
public class RedOpenResponse {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The amount, as text.
     */
    public static class DataBean {

        private String red_amount;

        public String getRed_amount() {
            return red_amount;
        }
    }
}
