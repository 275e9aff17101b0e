package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_USER_HI_CHAT: one page of greetings (chats others started with the user).
 */
public class UserHiBean {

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
     * One greeting: its id (the chat), the sender and what they did.
     */
    public static class DataBean {

        private int id;
        private int user_id;
        private String user_name;
        private String headerimg;
        private String title;
        private String create_time;

        public int getId() {
            return id;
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

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
