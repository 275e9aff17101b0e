/*
 * Holds the answer for the topics screen: a status and message around two lists, the topics
 * subscribed and the recommended ones. The two entry types share id, title, content, image and the
 * official mark, but only MythemesBean also has sub_title and img_url. Server values are
 * read-only; concern is the one field that changes later, through setConcern, as the user
 * subscribes or unsubscribes.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_SUBSCRIBE_TOPIC: the topics subscribed and the recommended topics.
 */
public class DiscoverSubscribeTopic {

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
     * mythemes: the topics subscribed; themes: recommended ones.
     */
    public static class DataBean {

        /**
         * Both lists stay null, not empty, while unset, so callers must check before looping.
         */
        private List<MythemesBean> mythemes;
        private List<ThemesBean> themes;

        public List<MythemesBean> getMythemes() {
            return mythemes;
        }

        public List<ThemesBean> getThemes() {
            return themes;
        }

        /**
         * One subscribed topic. is_default "1" marks an official topic; concern is local state.
         */
        public static class MythemesBean {

            private int themes_id;
            private String title;
            private String sub_title;
            private String content;
            /**
             * image_url and img_url are two separate fields with near-identical getters; mixing up
             * getImage_url and getImg_url shows the wrong picture without any error.
             */
            private String image_url;
            private String img_url;
            /**
             * Kept as text, so an official topic is found by comparing with the string "1", not
             * the number 1.
             */
            private String is_default;
            /**
             * Starts false even though every entry here is a subscribed topic, so it reads as
             * subscribed only after setConcern(true).
             */
            private boolean concern;

            public int getThemes_id() {
                return themes_id;
            }

            public String getTitle() {
                return title;
            }

            public String getSub_title() {
                return sub_title;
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

            public String getIs_default() {
                return is_default;
            }

            public boolean isConcern() {
                return concern;
            }

            public void setConcern(boolean concern) {
                this.concern = concern;
            }
        }

        /**
         * One recommended topic. is_default "1" marks an official topic; concern is local state.
         */
        public static class ThemesBean {

            /**
             * Lacks sub_title and img_url, so code shared by both topic lists can only rely on the
             * common fields.
             */
            private int themes_id;
            private String title;
            private String content;
            private String image_url;
            private String is_default;
            /**
             * The default false fits a recommended topic: not subscribed yet.
             */
            private boolean concern;

            public int getThemes_id() {
                return themes_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getIs_default() {
                return is_default;
            }

            public boolean isConcern() {
                return concern;
            }

            public void setConcern(boolean concern) {
                this.concern = concern;
            }
        }
    }
}
