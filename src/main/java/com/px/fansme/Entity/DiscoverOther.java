package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_DISCOVER_OTHER: one page of posts of a category tab.
 */
public class DiscoverOther {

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
     * One post with its first image and uploader. is_praise is "0" until the user likes it.
     */
    public static class DataBean {

        private int id;
        private String title;
        private ImageBean image;
        private int user_id;
        private String user_name;
        private String is_praise;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ImageBean getImage() {
            return image;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getIs_praise() {
            return is_praise;
        }

        /**
         * The post's first image: URL, tag name and proportion ("1" square).
         */
        public static class ImageBean {

            private String image_url;
            private String name;
            private String proportion;

            public String getImage_url() {
                return image_url;
            }

            public String getName() {
                return name;
            }

            public String getProportion() {
                return proportion;
            }
        }
    }
}
