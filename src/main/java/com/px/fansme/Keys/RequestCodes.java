/*
 * Request codes for screen results and permission prompts. The two groups use separate ranges, 1
 * to 5 and 100 to 103, so no code is used twice.
 */
package com.px.fansme.Keys;

public class RequestCodes {
    public static final int REQUEST_LOGIN = 1; //登录
    public static final int REQUEST_GET_SELF = 2; //拍照或者选图
    public static final int REQUEST_ADDRESS = 3; // 跳转到地址管理
    public static final int REQUEST_STUDENT = 4; //学历认证
    public static final int REQUEST_WEIKUAN = 5; //微众贷

    public static final int REQUEST_CAMERA = 100; //相机权限
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 101; //写文件权限
    public static final int REQUEST_RADIO =102; //读文件权限
    public static final int REQUEST_READ_PHONE_STATE = 103; //获得手机信息的权限
}
