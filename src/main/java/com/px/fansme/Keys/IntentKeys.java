/*
 * Gives Intent extras one shared set of names, so the screen that puts a value and the one that
 * reads it use the same key. Each value is its constant's name in lower case, and all values are
 * distinct. Two constants sharing one string would make their extras overwrite each other.
 */
package com.px.fansme.Keys;

public class IntentKeys {
    public static final String BUNDLE = "bundle"; // 用于Void i.putExtra(String name,Bundle value)

    /**
     * These are compile-time constants, so they are inlined wherever they are used, and changing
     * one needs a rebuild of every class that uses it.
     */
    public static final String OPEN_ID = "open_id";
    public static final String NICK_NAME = "nick_name";

    public static final String DISCOVER_ACTIVITY_ID = "discover_activity_id";//发现活动id
    public static final String DISCOVER_TOPIC_ID = "discover_topic_id"; //发现话题id

    public static final String WEB_CONTENT = "web_content";
    public static final String WEB_PATH = "web_path";
    public static final String WEB_TITLE = "web_title";

    /**
     * RED_MONEY and RED_ID are separate keys, so one Intent can carry both the amount and the id.
     */
    public static final String RED_MONEY = "red_money";
    public static final String RED_ID = "red_id";

    public static final String FILE_PATH = "file_path";
    public static final String FILE_NAME = "file_name";


    public static final String LOGIN_FROM = "login_from";  //判断具体的登录页面

    public static final String PHOTO_FROM = "photo_from";
    public static final String PERSON_CHANGE_FROM = "person_change_from";
    public static final String DAREN_CHOOSE_FROM = "daren_choose_from";

    //活动详情用的
    public static final String ACTIVITY_DETAIL_ID = "activity_detail_id";//内部活动id
    public static final String PHOTO_ID = "photo_id";

    public static final String PERSON_CHANGE_WAY = "person_change_way";//修改项 1 头像 2昵称 如 IntentKeys.PERSON_CHANGE_WAY,1
    public static final String PERSON_CONTENT = "person_content";

    public static final String PICK_FROM = "pick_from";

    public static final String IS_SQUARE = "is_square";//页面是否是正方形

    // 首页搜索框查询内容
    public static final String SEARCH_CONTENT = "search_content";

    public static final String DAREN_STATUS = "daren_status";  //校园大使/校友 两个会员页面的跳转校园大使身份状态  IntentKeys.DAREN_STATUS,

    public static final String IS_YULIU_PHONE = "is_yuliu_phone";//是否是预流手机号

    public static final String ACCOUNT_ID = "account_id";//选择的账户id


    public static final String VIDEO_URL = "video_url";//视频播放地址
}
