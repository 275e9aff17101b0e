/*
 * Collects a photo post to send. The outer fields take the author, token, topic, place, text and
 * red-packet choice, and photos holds one PhotosBean per picture. The outer class has setters but
 * no getters, so code can fill it but not read it back. PhotosBean has getters as well, so a
 * picture's src can be read and replaced.
 */
package com.px.fansme.Entity.post;

import java.util.List;

/**
 * JSON body for RED_ADD_PHOTOS: the post's photos with their tags, its topic or activity, place,
 * online flag, text and the optional red packet.
 */
public class PhotoPostBean {

    private String user_id;
    private String token;
    /**
     * Every field is a String, so ids, flags and coordinates go out as text, with lon and lat as
     * decimal strings.
     */
    private String type_id;
    private String relation;
    private String online;
    private String detail;
    private String type;
    private String lon;
    private String lat;
    private String province;
    private String city;
    private String area;
    /**
     * There is one entry per photo, and the list order is the order the photos are sent in.
     */
    private List<PhotosBean> photos;
    /**
     * is_red and red_id go together for the optional red packet; fields left unset stay null.
     */
    private String is_red;
    private String red_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    /**
     * One photo of the post: its image URL (a local path until uploaded), proportion ("1" square),
     * and the tag text with its position x, y as fractions of the photo.
     */
    public static class PhotosBean {

        private String src;
        private String proportion;
        private String info;
        /**
         * x and y are fractions of the photo's size, so x "0.5" and y "0.25" place a tag halfway
         * along the width and a quarter along the height, whatever the photo's pixel size.
         */
        private String x;
        private String y;

        public String getSrc() {
            return src;
        }

        /**
         * The setter lets the local path be swapped for the uploaded URL before the post is sent.
         */
        public void setSrc(String src) {
            this.src = src;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
