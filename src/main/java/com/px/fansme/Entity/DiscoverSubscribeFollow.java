/*
 * Holds the answer for the follow screen: a status and message around two lists of users, the ones
 * followed and the suggested ones. Both entry types carry the same id, name, avatar and signature,
 * all read-only through getters. The only value that can change after the answer is read is each
 * entry's concern flag, which is set through setConcern as the user follows or unfollows.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SUBSCRIBE_FOLLOW: the users followed and the suggested users.
 */
public class DiscoverSubscribeFollow {

    private int status;
    private String msg;
    /**
     * getData hands back this reference as held, so an answer without data gives callers null, not
     * an empty bean.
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
     * myfollow: the users followed; users: suggestions.
     */
    public static class DataBean {

        /**
         * Either list is null, not empty, while unset, so code that loops over them has to check
         * first.
         */
        private List<MyfollowBean> myfollow;
        private List<UsersBean> users;

        public List<MyfollowBean> getMyfollow() {
            return myfollow;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * One followed user. concern is local state: whether the user is still followed.
         */
        public static class MyfollowBean {

            private int user_id;
            private String user_name;
            private String headerimg;
            private String autograph;
            /**
             * Java starts this at false, so a followed user reads as not followed until
             * setConcern(true) is called on it.
             */
            private boolean concern;

            public int getUser_id() {
                return user_id;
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

            public boolean isConcern() {
                return concern;
            }

            public void setConcern(boolean concern) {
                this.concern = concern;
            }
        }

        /**
         * One suggested user. concern is local state: whether the user is now followed.
         */
        public static class UsersBean {

            /**
             * Has the same fields as MyfollowBean but is a separate type, so code written for one
             * list does not accept entries of the other.
             */
            private int user_id;
            private String user_name;
            private String headerimg;
            private String autograph;
            /**
             * The default false matches a suggestion's start state: not yet followed.
             */
            private boolean concern;

            public int getUser_id() {
                return user_id;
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

            public boolean isConcern() {
                return concern;
            }

            public void setConcern(boolean concern) {
                this.concern = concern;
            }
        }
    }
}
