/*
 * Holds the answer for one post's page: a status and message around the post, its photos, its
 * first comments and its share text. The post bean nests two lists, one of photos with tag text
 * and position, and one of comments with their replies. Nothing here has a setter, so counts and
 * flags stay as the answer gave them; a like or follow made later cannot be recorded on this
 * object.
 */
package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_PHOTO_DETAIL: one post with its photos, uploader, counts, red-packet state, share
 * text and first comments.
 */
public class PhotoDetailBean {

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
     * The post. type "0" is a topic post and "1" an activity post, themes_id is that topic or
     * activity; is_red "1" has a red packet to open, "2" shows the icon only and tapping it shows
     * is_red_msg.
     */
    public static class DataBean {

        private int id;
        /**
         * Text here, while PhotoCommentBean's user_id is an int, so comparing the two needs a
         * conversion.
         */
        private String user_id;
        private String user_name;
        private String headerimg;
        private String title;
        /**
         * Compared as text: "0" for a topic post, "1" for an activity post; themes_id below names
         * a topic or an activity depending on it.
         */
        private String type;
        private String themes_id;
        private String themes_title;
        /**
         * Plain ints with no setter, so after a new like or comment the shown number cannot be
         * updated on this bean.
         */
        private int praises;
        private int comments;
        private int is_follow;
        /**
         * An int here, while the feed beans keep is_praise as the text "0", so checks cannot be
         * shared between them.
         */
        private int is_praise;
        /**
         * Three-way text flag: "1" has a red packet to open, "2" shows the icon only and tapping
         * shows is_red_msg.
         */
        private String is_red;
        private String is_red_msg;
        /**
         * These four fields are what a share of this post sends: title, text, link and image.
         */
        private String share_title;
        private String share_content;
        private String share_url;
        private String share_image;
        /**
         * Null while unset, so a post without photos must be checked before looping.
         */
        private List<ImageBean> image;
        private List<CommentListBean> comment_list;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getThemes_id() {
            return themes_id;
        }

        public String getThemes_title() {
            return themes_title;
        }

        public int getPraises() {
            return praises;
        }

        public int getComments() {
            return comments;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public String getIs_red() {
            return is_red;
        }

        public String getIs_red_msg() {
            return is_red_msg;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_image() {
            return share_image;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        /**
         * One photo: URL, proportion ("1" square) and its tag text with position as fractions
         * (strings).
         */
        public static class ImageBean {

            private String image_url;
            /**
             * Text, not a number: a square photo is "1", and anything else must be parsed before
             * use.
             */
            private String proportion;
            private String label_name;
            /**
             * label_x and label_y are fractions kept as text; after parsing, "0.5" places the tag
             * at half the photo's width or height.
             */
            private String label_x;
            private String label_y;

            public String getImage_url() {
                return image_url;
            }

            public String getProportion() {
                return proportion;
            }

            public String getLabel_name() {
                return label_name;
            }

            public String getLabel_x() {
                return label_x;
            }

            public String getLabel_y() {
                return label_y;
            }
        }

        /**
         * One of the first comments, with its author and replies.
         */
        public static class CommentListBean {

            /**
             * Unlike PhotoCommentBean's entries this has no user_id, so only the name and avatar
             * identify the author.
             */
            private String user_name;
            private String headerimg;
            private String comment;
            private String comment_time;
            /**
             * Null while unset, so the replies must be checked before looping.
             */
            private List<ReplyBean> reply;

            public String getUser_name() {
                return user_name;
            }

            public String getHeaderimg() {
                return headerimg;
            }

            public String getComment() {
                return comment;
            }

            public String getComment_time() {
                return comment_time;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            /**
             * One reply: who wrote it and the text.
             */
            public static class ReplyBean {

                /**
                 * Same fields as PhotoCommentBean's ReplyBean, but a separate type, so code cannot
                 * take either one.
                 */
                private String user_name;
                private String reply;

                public String getUser_name() {
                    return user_name;
                }

                public String getReply() {
                    return reply;
                }
            }
        }
    }
}
