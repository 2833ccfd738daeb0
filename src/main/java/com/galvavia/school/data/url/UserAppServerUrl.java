package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

/**
 * Holds user-related endpoint paths. Unlike the sibling URL classes, these getters return bare
 * relative paths with no leading slash and no server base, so a base has to be supplied by whoever
 * uses them. The one absolute value is the alias lookup URL built from getCloudServerUrl().
 */
public class UserAppServerUrl extends BaseAppServerUrl {
    //登录后请求该域名下的所有别名对应的url地址
    public static String SCHool_appserver_url = getCloudServerUrl() + "user/geturl";
    public static String QUERY_LOGIN = "system/sysuser/findById";
    /**
     * 登录接口
     */
    public static String getLOGIN() {
        return "user/login";
    }

    /**
     * 用户修改邮箱
     */
    public static String getMODIFYEMAIL() {
        // This getter and the next three all return the same sysuser update path, so email,
        // avatar, password and client id changes differ only in the parameters sent.
        return  "system/sysuser/update";
    }

    /**
     * 用户修改头像
     */
    public static String getMODIFYDATA() {
        return  "system/sysuser/update";
    }

    /**
     * 用户修改密码
     */
    public static String getMODIFYPWD() {
        return  "system/sysuser/update";
    }

    /**
     * 更新clientId
     */
    public static String getUPDATE_DEVICE_ID() {
        return  "system/sysuser/update";
    }

    /**
     * 获取未读消息数
     */
    public static String getQUERY_UNREAD() {
        return "pushMessage/queryMyMessge";
    }

    /**
     * 获取各种未处理信息数目
     */
    public static String getQUERY_UNPROCESS_NUM() {
        return "user/getUnProcessNum";
    }

    /**
     * 获取用户权限
     */
    public static String getGET_USER_PERMISSION() {
        return "user/permission";
    }

    /**
     * APP更新
     */
    public static String getAPP_UPDATE_INFO() {
        return "appUpdate/getInfo";
    }
    /**
     * 薪资查询*/
    public static String getMyWage() {
        return "wage/queryMyWage";
    }


}
