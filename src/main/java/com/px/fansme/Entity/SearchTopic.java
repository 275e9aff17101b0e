/*
 * Holds one page of topic matches as a flat list of id and title, the same shape as the themes
 * list in the combined search answer.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SEARCH_MORE_TOPIC: one page of matching topics.
 */
public class SearchTopic {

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
     * One topic.
     */
    public static class DataBean {

        /**
         * These are the same fields as SearchResult's ThemesBean, but the class is separate, so
         * one can't be passed where the other is expected.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
