/*
 * Models a two-level topic answer: each entry in data is a topic type with a title and an icon
 * URL, and each type nests its own list of ThemesBean topics. Reaching a topic means walking data,
 * then that type's themes.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_PHOTO_TOPIC_LIST: the topic types, each with its topics.
 */
public class PhotoTopicBean {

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
     * One topic type with its icon and topics.
     */
    public static class DataBean {

        private String title;
        private String img_url;
        /**
         * A type whose themes list was never filled stays null, so loops over it need a null
         * check.
         */
        private List<ThemesBean> themes;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public List<ThemesBean> getThemes() {
            return themes;
        }

        /**
         * One topic: id, title and the id of its type.
         */
        public static class ThemesBean {

            private int id;
            private String title;
            /**
             * type_id is text while id is an int, so comparing a topic's type with an id needs a
             * conversion.
             */
            private String type_id;

            public int getId() {
                return id;
            }

            /**
             * ThemesBean is the only class here with setters, so a topic can be built or edited
             * locally as well as parsed.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }
        }
    }
}
