package com.px.fansme.Entity;

/**
 * Answer of USER_ABOUT_FANSME and USER_GUIDE: data is the page's HTML text, shown in
 * ActivityWebNormal as web_content.
 */
public class AboutFansme {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
