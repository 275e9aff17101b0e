package com.px.fansme.Entity;

/**
 * Answer of actions that may earn coins the first time (ADD_FOLLOW_ACCOUNT, ADD_PHOTO_THUMB,
 * ADD_PHOTO_COMMENT, REPLY_CHAT, USER_SIGNIN): data.first says whether coins were given.
 */
public class FirstGetCoinResponse {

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
     * Holds the first-time coin notice.
     */
    public static class DataBean {

        private FirstBean first;

        public FirstBean getFirst() {
            return first;
        }

        /**
         * First-time coin notice: status 3 means coins were given, message says so.
         */
        public static class FirstBean {

            private int status;
            private String message;

            public int getStatus() {
                return status;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
