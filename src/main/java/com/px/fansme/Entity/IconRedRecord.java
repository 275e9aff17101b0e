package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of RED_GET_RECORD: one page of the user's red-packet money records.
 */
public class IconRedRecord {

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
     * One money record: what for, the amount, pay_type 0 for income, and the time as text.
     */
    public static class DataBean {

        private String info;
        private String amount;
        private int pay_type;
        private String create_time;

        public String getInfo() {
            return info;
        }

        public String getAmount() {
            return amount;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
