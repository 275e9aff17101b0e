/*
 * Names the keys for persisted preference entries, each holding one setting or cached item.
 * Changing a value leaves data saved under the old string unread under the new key.
 */
package com.px.fansme.Keys;

public class SharedPreferencedKeys {

    //用户USER这个信息
    public static String USER = "user";

    //用户是否已经登录
    public static String ISLOGIN = "isLogin";

    //记录设置接收消息noticeReceive_status
    public static String RECEIVE_NOTICE = "isReceiveNotice";
    //记录搜索框搜索历史
    public static String SEARCH_HISTORY = "search_history";
    //记录所有的分享和登录token
    public static String UM_DRIVE_TOKEN = "um_drive_token";
    //记录话题圈子页面时关注和推荐切换状态
    public static String SET_CONCERN_SWITCH = "set_concern_switch";
    //线报消息 粉我消息设置的switc
    public static String SET_FENWO_SWITCH = "set_fenwo_switch";

    //记录用户成功登录的用户id 用户token 用户的头像
    public static String USER_ID = "user_id";
    public static String USER_TOKEN = "user_token";
    public static String USER_HEAD = "user_head";//登录的用户的头像

}
