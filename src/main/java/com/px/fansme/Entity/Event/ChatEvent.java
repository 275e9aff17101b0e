package com.px.fansme.Entity.Event;

/**
 * Posted when a private chat is opened, naming the user chatted with.
 */
public class ChatEvent {

    private String userName;

    public ChatEvent(String userName) {
        this.userName = userName;
    }
}
