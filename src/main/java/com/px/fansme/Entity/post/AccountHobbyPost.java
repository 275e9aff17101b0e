package com.px.fansme.Entity.post;

import java.util.List;

/**
 * JSON body for MODIFY_HOBBY: the user, the token and the ids of the chosen hobbies.
 */
public class AccountHobbyPost {

    private String user_id;
    private String token;
    private List<String> hobby_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHobby_id(List<String> hobby_id) {
        this.hobby_id = hobby_id;
    }
}
