/*
 * Request codes passed to startActivityForResult and handed back in onActivityResult, where a
 * screen tells its pending requests apart only by these int values.
 */
package com.galvavia.school.sys;

/**
 * 用于startActivityForResult的申请码共用类
 */
public class IntentRequestCode {
    //下面为requestCode的常量
    public static final int REQUEST_IMAGE_CHOOSE = 1002;//选择图片
    public static final int REQUEST_ADDRESS_CHOOSE = 1003;//选择地址
    public static final int REQUEST_CHOOSE__FILES = 1005;//选择文件
    public static final int REQUEST_CHOOSE_MORE_FILES = 1006;//选择多个文件
    /**
     * Used by both ActivityNav picker launches, the colleague chooser and the person chooser.
     */
    public static final int REQUEST_CHOOSE_PERSON = 2001;//选择人
    public static final int REQUEST_CHOOSE_QUN_COLLEAGUE = 2002;//选择群外同事
    public static final int REQUEST_ADD_DUTY = 2003;//添加值班
    public static final int REQUEST_CHOOSE_WATCH = 2004;//选择值班
    /**
     * Used by ActivityNav.startNoticeDetailActivity.
     */
    public static final int REQUEST_NOTICE_LOOK = 1201;//查看通知公告
    public static final int REQUEST_ATTEND_TEMPLET = 1003;//考勤模板
    public static final int REQUEST_UPDATE_NAME = 1001;//修改名字
    public static final int REQUEST_HOME_LIST = 2005;//家长或是老师首页跳转

}
