/*
 * Holds one ranked list of users; the order of the list is the only ranking, since no rank number
 * is stored.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SEARCH_RANK: one rank list of users.
 */
public class SearchRank {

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
     * One ranked user.
     */
    public static class DataBean {

        /**
         * The id here is named user_id, not id as in the search user beans, so code reading both
         * must use different getters.
         */
        private int user_id;
        private String user_name;
        private String headerimg;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }
    }
}
