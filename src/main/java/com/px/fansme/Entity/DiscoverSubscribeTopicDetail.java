/*
 * Holds the answer for one topic's header: a status and message around the topic's title, type
 * title, text, two images and a count. Only getters exist, so these values cannot be changed after
 * the answer is read.
 */
package com.px.fansme.Entity;

/**
 * Answer of SUBSCRIBE_TOPIC_DETAIL: one topic and whether the user subscribes to it.
 */
public class DiscoverSubscribeTopicDetail {

    private int status;
    private String msg;
    /**
     * Null while unset, so a failed answer without data must be checked before calling its
     * getters.
     */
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
     * The topic. is_themes is 0 when not subscribed; is_default "1" marks an official topic.
     */
    public static class DataBean {

        private String title;
        private String type_title;
        private String content;
        private String image_url;
        private String img_url;
        private int num;
        /**
         * An int, unlike is_default below, which is text: compare this with 0 but that one with
         * "1".
         */
        private int is_themes;
        private String is_default;

        public String getTitle() {
            return title;
        }

        public String getType_title() {
            return type_title;
        }

        public String getContent() {
            return content;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getNum() {
            return num;
        }

        public int getIs_themes() {
            return is_themes;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
