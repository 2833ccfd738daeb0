package com.galvavia.school.bean;

/**
 * 登录名与密码，键名与 AppHelper.setUserLoginInfo 一致
 */
public class UserLoginInfo {
    private String userLoginName;
    private String userLoginPwd;

    public String getUserLoginName() {
        return userLoginName;
    }

    public String getUserLoginPwd() {
        return userLoginPwd;
    }
}
