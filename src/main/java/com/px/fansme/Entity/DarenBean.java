/*
 * Wraps a status code and a message around one nested DataBean record. The record holds ids, a
 * name, avatar and frame strings, two flags, the current and next level, two progress counts and
 * level text. Both classes only hold values: getters return fields as stored and setters store
 * them without checks.
 */
package com.px.fansme.Entity;

/**
 * Answer of USER_DAREN: the user's expert state, level and progress towards the next level.
 */
public class DarenBean {

    /**
     * Plain int, so an unset status reads as 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so callers must check it before reading nested values.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a plain value with no derived logic, so any progress figure built from
     * now_num and next_num is left to callers.
     */
    public static class DataBean {

        private int daren_id;
        private int grow_id; //校园大使成长ID
        private  String user_name;//当前校园大使姓名

        /**
         * is_daren and is_app_daren are separate int flags, and either one reads as 0 when unset.
         */
        private int is_daren;
        private String headerimg;
        private int is_app_daren;
        private int level;
        /**
         * next_level is a String while level is an int, so the two cannot be compared directly.
         */
        private String next_level;
        private String head_frame;
        /**
         * now_num and next_num are raw counts, and nothing here keeps now_num at or below
         * next_num.
         */
        private int now_num;
        private int next_num;
        private String level_info;

        public int getDaren_id() {
            return daren_id;
        }

        public void setDaren_id(int daren_id) {
            this.daren_id = daren_id;
        }

        public int getGrow_id() {
            return grow_id;
        }

        public void setGrow_id(int grow_id) {
            this.grow_id = grow_id;
        }


        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getIs_daren() {
            return is_daren;
        }

        public void setIs_daren(int is_daren) {
            this.is_daren = is_daren;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public int getIs_app_daren() {
            return is_app_daren;
        }

        public void setIs_app_daren(int is_app_daren) {
            this.is_app_daren = is_app_daren;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNext_level() {
            return next_level;
        }

        public void setNext_level(String next_level) {
            this.next_level = next_level;
        }

        public String getHead_frame() {
            return head_frame;
        }

        public void setHead_frame(String head_frame) {
            this.head_frame = head_frame;
        }

        public int getNow_num() {
            return now_num;
        }

        public void setNow_num(int now_num) {
            this.now_num = now_num;
        }

        public int getNext_num() {
            return next_num;
        }

        public void setNext_num(int next_num) {
            this.next_num = next_num;
        }

        public String getLevel_info() {
            return level_info;
        }

        public void setLevel_info(String level_info) {
            this.level_info = level_info;
        }
    }
}
