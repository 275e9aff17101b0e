/*
 * Holds one page of user matches. Each user has an id, name, avatar URL, autograph and follow
 * flag, the same fields as SearchResult's UsersBean but in a separate type.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SEARCH_MORE_USER: one page of matching users.
 */
public class SearchUser {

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
     * One user. is_follow is 1 when the user follows them.
     */
    public static class DataBean {

        private int id;
        private String user_name;
        private String headerimg;
        private String autograph;
        /**
         * This is an int flag, 1 when followed. The setter lets it change locally, for example
         * from 1 to 0, so a list row can show the new state without reloading the page.
         */
        private int is_follow;

        public int getId() {
            return id;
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

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
