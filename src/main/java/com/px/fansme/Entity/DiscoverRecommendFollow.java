package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SUBSCRIBE_RECOMMEND_FOLLOW: one page of posts by followed users.
 */
public class DiscoverRecommendFollow {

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
     * The page of posts, plus the first-time coin notice (first) when a like earns coins.
     */
    public static class DataBean {

        private List<ListBean> list;
        private FirstBean first;

        public List<ListBean> getList() {
            return list;
        }

        public FirstBean getFirst() {
            return first;
        }

        /**
         * One post with its first image and uploader. is_praise is "0" until the user likes it.
         */
        public static class ListBean {

            private int id;
            private String title;
            private String image_url;
            private String name;
            private String user_id;
            private String user_name;
            private String is_praise;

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

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getIs_praise() {
                return is_praise;
            }
        }

        /**
         * First-time coin notice: status 3 means coins were given, message says so.
         */
        public static class FirstBean {

            private int status;
            private String message;

            public int getStatus() {
                return status;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
