/*
 * Gson target for one page of activities: status and msg describe the answer, and data holds one
 * DataBean per activity. Gson fills the fields by reflection from JSON keys of the same name, so
 * renaming a field stops that key being read.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_DISCOVER_ACTIVITY: one page of activities.
 */
public class DiscoverActivityBean {

    private int status;
    private String msg;
    /**
     * Null when the answer has no data key, so callers check it before iterating.
     */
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
     * One activity with its organiser. is_follow is 1 when the user follows the organiser;
     * is_default is 1 for an official activity.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String type_title;
        private String content;
        private String image_url;
        private int num;
        /**
         * Start and end times stay strings exactly as the server sends them; nothing here parses
         * them.
         */
        private String start_time;
        private String end_time;
        /**
         * The organiser's user id; user_name and headerimg below describe the same person.
         */
        private int user_id;
        private String user_name;
        private String headerimg;
        private int is_follow;
        private int is_default;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType_title() {
            return type_title;
        }

        public String getContent() {
            return content;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getNum() {
            return num;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * The only setter, which lets a held row change its follow flag in place without reloading
         * the page.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
