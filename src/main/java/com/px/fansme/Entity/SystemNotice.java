package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SYSTEM_NOTICE: one page of system notices.
 */
public class SystemNotice {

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
     * One notice: content_type 0 text, 1 a picture URL in content; post_id, when not "0", the red-
     * bag post it is about.
     */
    public static class DataBean {

        private int content_type;
        private String content;
        private String create_time;
        private String post_id;

        public int getContent_type() {
            return content_type;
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
    }
}
