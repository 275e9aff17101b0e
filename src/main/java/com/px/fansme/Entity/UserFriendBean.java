/*
 * Holds the friend list answer. Each entry names the friend by to_id, plus name, avatar URL,
 * autograph and create_time.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_USER_FRIEND: the user's friends (mutual follows).
 */
public class UserFriendBean {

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
     * One friend; to_id is the friend's user id.
     */
    public static class DataBean {

        /**
         * The friend's user id is to_id, not id or user_id, so code opening a friend's profile
         * reads it with getTo_id.
         */
        private int to_id;
        private String user_name;
        private String headerimg;
        private String autograph;
        /**
         * create_time is kept as text and is not parsed here.
         */
        private String create_time;

        public int getTo_id() {
            return to_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
