/*
 * Holds one page of a post's comments: each entry has its author, text, time and a nested list of
 * replies. Replies carry only a name and text. Everything is read through getters.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of PHOTO_COMMENT_LIST: one page of a post's comments.
 */
public class PhotoCommentBean {

    private int status;
    private String msg;
    /**
     * Null, not empty, while unset; an empty page and a missing page look different to callers.
     */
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
     * One comment with its author and the replies to it.
     */
    public static class DataBean {

        /**
         * An int here, while PhotoDetailBean keeps its user_id as text.
         */
        private int user_id;
        private String user_name;
        private String headerimg;
        private String comment;
        /**
         * Kept as text; nothing here parses it into a time.
         */
        private String comment_time;
        /**
         * Null while unset, so a comment without replies must be checked before looping.
         */
        private List<ReplyBean> reply;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getComment() {
            return comment;
        }

        public String getComment_time() {
            return comment_time;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * One reply: who wrote it and the text.
         */
        public static class ReplyBean {

            /**
             * A reply holds no id or time of its own, only who wrote it and what.
             */
            private String user_name;
            private String reply;

            public String getUser_name() {
                return user_name;
            }

            public String getReply() {
                return reply;
            }
        }
    }
}
