package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of RED_LIST: the red-packet amounts to pick from, the hint text and the guide page.
 */
public class RedListBean {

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
     * list: the amounts; redinfo: hint (HTML); guide: HTML of the guide page.
     */
    public static class DataBean {

        private List<ListBean> list;
        private String redinfo;
        private String guide;

        public List<ListBean> getList() {
            return list;
        }

        public String getRedinfo() {
            return redinfo;
        }

        public String getGuide() {
            return guide;
        }

        /**
         * One amount. is_hot and is_select are "1" or "0"; select is local state: the picked row.
         */
        public static class ListBean {

            private int id;
            private String amount;
            private String is_hot;
            private String is_select;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getAmount() {
                return amount;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public String getIs_select() {
                return is_select;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
