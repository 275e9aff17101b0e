/*
 * Carries a combined search answer: data holds two independent lists, themes for matching topics
 * and users for matching users, so one request can fill both sections. Each list can be null or
 * empty on its own. is_follow on a user is the only value with a setter, so it is the only one
 * code can change after parsing.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SEARCH_RESULT: the topics and users that match.
 */
public class SearchResult {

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
     * themes: matching topics; users: matching users.
     */
    public static class DataBean {

        private List<ThemesBean> themes;
        /**
         * Either list stays null if it was never filled, so check each one before use.
         */
        private List<UsersBean> users;

        public List<ThemesBean> getThemes() {
            return themes;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * One topic.
         */
        public static class ThemesBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * One user. is_follow is 1 when the user follows them.
         */
        public static class UsersBean {

            private int id;
            private String user_name;
            private String headerimg;
            private String autograph;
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

            /**
             * Lets a shown row's follow state change locally, for example from 0 to 1, without
             * searching again.
             */
            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
