package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of DAREN_GET_SCHOOL and DAREN_GET_TYPE: the schools or expert types to pick from.
 */
public class DarenChooseBean {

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
     * One school or type. select is local state: whether the row is picked.
     */
    public static class DataBean {

        private String id;
        private String name;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
