/*
 * Result codes are grouped by range: 101 for login, 201 to 203 for addresses and 1011 for self
 * info.
 */
package com.px.fansme.Keys;

public class ResultCodes {

    /*
     * 登录及地址管理相关
     * */
    public static int RESULT_LOGIN_OK = 101;
    public static int RESULT_ADDRESS_NEW_OK = 201;
    public static int RESULT_ADDRESS_EDIT_OK = 202;
    public static int RESULT_ADDRESS_CHOOSE_OK = 203;


    /*
     * 个人信息相关
     * */
    public static int RESULT_SELF_INFO = 1011;

}
