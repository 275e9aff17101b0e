package com.px.fansme.Entity;

/**
 * Answer of RED_ADD_PHOTOS: the id of the new post.
 */
public class PhotoSubmitResponse {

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
     * Holds the new post's id.
     */
    public static class DataBean {

        private String post_id;

        public String getPost_id() {
            return post_id;
        }
    }
}
