package com.px.fansme.Entity.post;

import java.util.List;

/**
 * JSON body for ADD_TOPIC: the user, the token and the ids of the chosen topics (themes).
 */
public class AccountTopicPost {

    private String user_id;
    private String token;
    private List<String> themes_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setThemes_id(List<String> themes_id) {
        this.themes_id = themes_id;
    }
}
