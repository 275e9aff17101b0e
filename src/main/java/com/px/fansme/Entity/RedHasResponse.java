package com.px.fansme.Entity;

/**
 * Answer of RED_HAS: whether the user has a red-bag post not finished yet.
 */
public class RedHasResponse {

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
     * is_red "1" when there is one.
     */
    public static class DataBean {

        private String is_red;

        public String getIs_red() {
            return is_red;
        }
    }
}
