package com.px.fansme.Entity.post;

import java.util.List;

/**
 * JSON body for SET_NAVIGATION: the user, the token and the Discover tabs in their new order.
 */
public class NavigationPostBean {

    private String user_id;
    private String token;
    private List<Navigation> navigation;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNavigation(List<Navigation> navigation) {
        this.navigation = navigation;
    }

    /**
     * One Discover tab: its id and title.
     */
    public static class Navigation {

        private String id;
        private String title;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
