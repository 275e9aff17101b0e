package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_ACTIVITY_DETAIL_PHOTOS: one page of the posts that joined an activity.
 */
public class DiscoverActivityPhotoListBean {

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
     * One post: its id, first image, text and uploader.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String image_url;
        private String name;
        private String headerimg;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public String getHeaderimg() {
            return headerimg;
        }
    }
}
