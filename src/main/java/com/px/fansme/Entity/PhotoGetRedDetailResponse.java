package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of RED_PHOTO_DETAIL: a post with a red packet, its share text and the guide page.
 */
public class PhotoGetRedDetailResponse {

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
     * info: the post and its red packet; share: what a share sends; guide: HTML of the guide page.
     */
    public static class DataBean {

        private InfoBean info;
        private ShareBean share;
        private String guide;

        public InfoBean getInfo() {
            return info;
        }

        public ShareBean getShare() {
            return share;
        }

        public String getGuide() {
            return guide;
        }

        /**
         * The post and its red packet. status 1 or 4: granted (4 still to be activated by a share),
         * 3: refused. type "0" is a daily-circle post, whose place (city) and online flag (is_line
         * 1) can be changed; surplus is how many packets are left.
         */
        public static class InfoBean {

            private int id;
            private int red_id;
            private int status;
            private String title;
            private String type;
            private String city;
            private int is_line;
            private String themes_title;
            private String red_amount;
            private int surplus;
            private List<ImageBean> image;

            public int getId() {
                return id;
            }

            public int getRed_id() {
                return red_id;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getCity() {
                return city;
            }

            public int getIs_line() {
                return is_line;
            }

            public String getThemes_title() {
                return themes_title;
            }

            public String getRed_amount() {
                return red_amount;
            }

            public int getSurplus() {
                return surplus;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            /**
             * One photo of the post: URL and tag text.
             */
            public static class ImageBean {

                private String image_url;
                private String label_name;

                public String getImage_url() {
                    return image_url;
                }

                public String getLabel_name() {
                    return label_name;
                }
            }
        }

        /**
         * What a share sends: title, text, link and image.
         */
        public static class ShareBean {

            private String share_title;
            private String content;
            private String share_url;
            private String share_image;

            public String getShare_title() {
                return share_title;
            }

            public String getContent() {
                return content;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_image() {
                return share_image;
            }
        }
    }
}
