package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of BLACK_LIST: one page of the users the current user has blacklisted.
 */
public class BlackManageBean {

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
     * One blacklisted user; id is the blacklist entry sent back to BLACK_REMOVE.
     */
    public static class DataBean {

        private int id;
        private String user_name;
        private String headerimg;

        public int getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }
    }
}
