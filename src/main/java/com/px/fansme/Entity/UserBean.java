/*
 * Holds the signed-in user in one object, with data gathering tokens, profile text, counts,
 * balances, flags and the latest post thumbnails. Only four fields have setters (mobile, is_wx,
 * is_coin and is_comment), so these are the only values code can change on an existing copy;
 * anything else changes only by parsing a new answer. Because the object is saved as JSON and read
 * back, a value set locally is only seen after a reload if the object is saved again after the
 * change.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * The signed-in user as LOGIN_VERIFY, LOGIN_PASSWORD, LOGIN_WX, REGISTER, BIND_WX and GET_USER give
 * it (status 3 on login: a new user); also saved as JSON and read back by
 * MyApplication.getUserBean().
 */
public class UserBean {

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
     * The user's account, profile, counts, balances, expert state and settings.
     */
    public static class DataBean {

        private int id;
        /**
         * token and rtoken are separate strings kept side by side; nothing in this class refreshes
         * or checks them.
         */
        private String token;
        private String rtoken;
        private String user_name;
        private String headerimg;
        private String birthday;
        private String autograph;
        private String mobile;
        /**
         * num is kept as text, unlike fans and praises, which are ints.
         */
        private String num;
        private String hobby;
        private int fans;
        private int praises;
        /**
         * capital is an int while red_menoy is text, so the two can't be combined without parsing
         * red_menoy first.
         */
        private int capital;
        private String red_menoy;
        private int is_sign;
        /**
         * The is_ fields are int flags. is_wx, is_coin and is_comment have setters, so the stored
         * copy can follow a local change to them.
         */
        private int is_wx;
        private int is_coin;
        private int is_comment;
        private int is_daren;
        private String daren_no;
        private String daren_name;
        private String grow_name;
        private String grow_url;
        private String black_msg;
        /**
         * post_id is a String here but an int in PostImagesBean, so matching a thumbnail to it
         * needs a conversion.
         */
        private String post_id;
        /**
         * The list of latest posts stays null if it was never filled, so check it before showing
         * thumbnails.
         */
        private List<PostImagesBean> post_images;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getRtoken() {
            return rtoken;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Changing mobile here alters only this in-memory copy.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNum() {
            return num;
        }

        public String getHobby() {
            return hobby;
        }

        public int getFans() {
            return fans;
        }

        public int getPraises() {
            return praises;
        }

        public int getCapital() {
            return capital;
        }

        public String getRed_menoy() {
            return red_menoy;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public void setIs_wx(int is_wx) {
            this.is_wx = is_wx;
        }

        public int getIs_coin() {
            return is_coin;
        }

        public void setIs_coin(int is_coin) {
            this.is_coin = is_coin;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getIs_daren() {
            return is_daren;
        }

        public String getDaren_no() {
            return daren_no;
        }

        public String getDaren_name() {
            return daren_name;
        }

        public String getGrow_name() {
            return grow_name;
        }

        public String getGrow_url() {
            return grow_url;
        }

        public String getBlack_msg() {
            return black_msg;
        }

        public String getPost_id() {
            return post_id;
        }

        public List<PostImagesBean> getPost_images() {
            return post_images;
        }

        /**
         * One of the user's latest posts: its id and first image.
         */
        public static class PostImagesBean {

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
