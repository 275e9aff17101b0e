/*
 * Holds the answer to starting a chat with a friend: status, msg and the new chat's id.
 */
package com.px.fansme.Entity;

/**
 * Answer of CHAT_START_FRIEND: the chat id.
 */
public class StartChatFriendResponse {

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
     * Holds the chat id.
     */
    public static class DataBean {

        /**
         * chat_id is an int here but a String in StartChatBean, so the two ids need converting
         * before comparison.
         */
        private int chat_id;

        public int getChat_id() {
            return chat_id;
        }
    }
}
