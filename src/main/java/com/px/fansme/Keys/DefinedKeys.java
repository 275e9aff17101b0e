package com.px.fansme.Keys;

/**
 * These are non-final statics. Values 1 and 2 recur across groups, so a value means something only
 * together with the key it is passed under.
 */
public class DefinedKeys {

    /*
     * 地址管理相关
     * */
    //用于标志创建新地址
    public static int ADDRESS_NEW = 1;
    //用于标志编辑新地址
    public static int ADDRESS_EDIT = 2;

    //拍照来自头部
    public static int CAMERA_FROM_MAIN = 1;
    //拍照来自提交
    public static int CAMERA_FROM_SUBMIT =2;

    /*
     * 图片选择来源 标志
     * 来源于话题  tag 选择服饰
     * 来源于     发布左上角 相机
     * 来源于操作  右上角     预览 发表界面进入
     * */
    public static int PHOTO_FROM_TOPIC = 0 ;
    public static int PHOTO_FROM_ACTIVITY = 1 ;
    public static int PHOTO_FROM_SELF = 2 ;

    /*
    * 来自submit 的tag
    * 来自首页左上角
    * */
    public static int PHOTO_TAG_SUBMIT = 2;
    public static int PHOTO_TAG_CAMERA = 1;

    public static int CHANGE_FROM_PERSON = 1;
    public static int CHANGE_FROM_DAREN = 2;

    public static int DAREN_CHOOSE_TYPE = 1;
    public static int DAREN_CHOOSE_SCHOOL = 2;//校友
}
