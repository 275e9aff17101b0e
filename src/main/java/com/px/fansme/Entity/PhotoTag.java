/*
 * Holds a parsed tag answer: status and msg beside a list of tags, each carrying only its name.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_MORE_PHOTO_TAGS: the tags to pick from.
 */
public class PhotoTag {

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
     * One tag.
     */
    public static class DataBean {

        /**
         * The name is the whole tag; there is no id, so tags can only be told apart by their text.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
