package com.px.fansme.Entity;

/**
 * Answer of CHAT_START: the chat id and whether the chat may start.
 */
public class StartChatBean {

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
     * chat_id: the chat; is_free: free chats used (up to 5 is free, 5 shows msg first); enough is 1
     * when the coins suffice.
     */
    public static class DataBean {

        private String chat_id;
        private int is_free;
        private int enough;

        public String getChat_id() {
            return chat_id;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getEnough() {
            return enough;
        }
    }
}
