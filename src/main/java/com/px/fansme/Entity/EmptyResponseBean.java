package com.px.fansme.Entity;

/**
 * Answer that carries no data (GET_CODE, BIND_PHONE, USER_SET_*, LOGOUT, MODIFY_HOBBY, ADD_TOPIC,
 * SET_NAVIGATION, BLACK_ADD, BLACK_REMOVE, PHOTO_REPORT, DAREN_APPLY, USER_CAN_TIXIAN, USER_TIXIAN,
 * RED_TAKE_MONEY, ...): status and msg only.
 */
public class EmptyResponseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
