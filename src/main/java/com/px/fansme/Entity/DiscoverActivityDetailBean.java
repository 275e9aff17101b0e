/*
 * Gson target for a single activity: status and msg describe the answer, and data holds the
 * activity with its organiser and whether the user may join. Fields map by name to JSON keys and
 * have no setters, so the object is read-only once parsed.
 */
package com.px.fansme.Entity;

/**
 * Answer of GET_DISCOVER_ACTIVITY_DETAIL: one activity with its organiser.
 */
public class DiscoverActivityDetailBean {

    private int status;
    private String msg;
    /**
     * Null when the answer carries no data key.
     */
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
     * The activity. is_add is "0" when the user may still join with a photo, otherwise add_msg says
     * why not.
     */
    public static class DataBean {

        /**
         * Unlike the list entry there is no id field, so a screen must keep the id it asked with.
         */
        private String title;
        private String type_title;
        private String content;
        private String image_url;
        private int num;
        private String start_time;
        private String end_time;
        private int user_id;
        private String user_name;
        private String headerimg;
        private int is_follow;
        private int is_default;
        /**
         * is_add and add_msg are strings, unlike the int flags above, so compare is_add with
         * equals against "0", not as a number.
         */
        private String is_add;
        private String add_msg;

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

        public int getIs_default() {
            return is_default;
        }

        public String getIs_add() {
            return is_add;
        }

        public String getAdd_msg() {
            return add_msg;
        }
    }
}
