package com.px.fansme.Entity;

/**
 * Answer of DAREN_RELOAD: the user's earlier expert application, used to fill the form again.
 */
public class DarenReloadResponse {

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
     * The application's fields. daren_types holds the chosen type ids, comma separated; daren_sex
     * is 1 for male.
     */
    public static class DataBean {

        private String true_name;
        private String birthday;
        private int daren_sex;
        private String contact;
        private String daren_types;
        private String type_name;
        private String school_id;
        private String school_name;

        public String getTrue_name() {
            return true_name;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getDaren_sex() {
            return daren_sex;
        }

        public String getContact() {
            return contact;
        }

        public String getDaren_types() {
            return daren_types;
        }

        public String getType_name() {
            return type_name;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }
    }
}
