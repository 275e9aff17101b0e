package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_USER_NOTICE: one page of notices about the user's posts.
 */
public class UserNoticeBean {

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
     * One notice: type says what happened (types 3, 4 and 5 show no post block); from_id is the
     * user who did it; post_id, image_url, name and sub_title describe the post.
     */
    public static class DataBean {

        private int id;
        private int type;
        private int from_id;
        private String user_name;
        private String headerimg;
        private String content;
        private String create_time;
        private String post_id;
        private String image_url;
        private String name;
        private String sub_title;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getFrom_id() {
            return from_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public String getSub_title() {
            return sub_title;
        }
    }
}
