package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_USER_FRIEND_PHOTO: one page of a user's posts.
 */
public class PersonPhoto {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One post: its id and first image.
     */
    public static class DataBean {

        private int post_id;
        private String image_url;

        public int getPost_id() {
            return post_id;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
