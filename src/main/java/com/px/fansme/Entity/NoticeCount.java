package com.px.fansme.Entity;

/**
 * Answer of GET_NEWS_COUNT (also read for ADD_NEWS_READ): data is the number of unread news.
 */
public class NoticeCount {

    private int status;
    private String msg;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
