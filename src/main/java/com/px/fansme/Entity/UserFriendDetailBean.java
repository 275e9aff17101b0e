/*
 * Holds another user's profile answer: name, avatar URL, autograph, num, fan count, follow flag
 * and a list of recent posts given as post id plus image URL. The profile carries no user id, so
 * the caller has to keep the id it asked about.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of USER_GET_FRIEND: another user's profile and latest posts.
 */
public class UserFriendDetailBean {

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
     * The profile. is_follow is 1 when the user follows them.
     */
    public static class DataBean {

        private String user_name;
        private String headerimg;
        private String autograph;
        private String num;
        private int fans;
        /**
         * There is no setter, unlike the search beans, so the follow state can't be changed on
         * this object after parsing.
         */
        private int is_follow;
        /**
         * Each ImagesBean gives one post's id and image URL; the list stays null if it was never
         * filled.
         */
        private List<ImagesBean> images;

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getNum() {
            return num;
        }

        public int getFans() {
            return fans;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * One post: its id and first image.
         */
        public static class ImagesBean {

            /**
             * post_id is an int, matching UserBean's PostImagesBean.
             */
            private int post_id;
            private String image_url;

            public int getPost_id() {
                return post_id;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
