package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SUBSCRIBE_RECOMMEND_HOT: one page of the hot feed and the offset to ask for next.
 */
public class DiscoverRecommendHot {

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
     * The page of posts (activities among them) and the next offset.
     */
    public static class DataBean {

        private List<ListBean> list;
        private int offset;

        public List<ListBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        /**
         * One post, or an activity when is_activity is 1. is_praise is "0" until the user likes it.
         */
        public static class ListBean {

            private int id;
            private int is_activity;
            private String title;
            private String image_url;
            private String proportion;
            private String name;
            private String user_id;
            private String user_name;
            private String is_praise;

            public int getId() {
                return id;
            }

            public int getIs_activity() {
                return is_activity;
            }

            public String getTitle() {
                return title;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getProportion() {
                return proportion;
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
    }
}
