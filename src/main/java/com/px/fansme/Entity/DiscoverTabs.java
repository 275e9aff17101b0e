package com.px.fansme.Entity;

import java.util.List;

/**
 * Answer of GET_DISCOVER_OTHER_TABS: the category tabs of Discover, in the user's order.
 */
public class DiscoverTabs {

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
     * One tab: id (a number as text) and title. showIcon is local state of the reorder screen.
     */
    public static class DataBean {

        private String id;
        private String title;
        private boolean showIcon;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowIcon() {
            return showIcon;
        }

        public void setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
        }
    }
}
