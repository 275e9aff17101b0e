package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_RECOMMEND_THEMES: the topics to pick from.
 */
public class TopicBean {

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
     * One topic: id, title and the id of its type.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String type_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType_id() {
            return type_id;
        }
    }
}
