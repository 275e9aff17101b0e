package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_COIN_RECORE: one page of the user's coin records.
 */
public class IconRecord {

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
     * One coin record: what for, how many, pay_type 0 for income (else spending), and the time in
     * Unix seconds.
     */
    public static class DataBean {

        private String info;
        private int num;
        private int pay_type;
        private int create_time;

        public String getInfo() {
            return info;
        }

        public int getNum() {
            return num;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
