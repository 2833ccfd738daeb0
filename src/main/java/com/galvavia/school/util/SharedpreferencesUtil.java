package com.galvavia.school.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存：用户信息与登录信息
 */
public class SharedpreferencesUtil {

    private static final String PREFERENCES_NAME = "school";
    private static final String USER_INFO = "userDetailInfo";
    private static final String USER_LOGIN_INFO = "userLoginInfo";

    private final SharedPreferences mPreferences;

    private SharedpreferencesUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedpreferencesUtil getInstance(Context context) {
        return new SharedpreferencesUtil(context);
    }

    public String getUserInfo() {
        return mPreferences.getString(USER_INFO, "");
    }

    public void setUserInfo(String userInfo) {
        mPreferences.edit().putString(USER_INFO, userInfo).commit();
    }

    public String getUserLoginInfo() {
        return mPreferences.getString(USER_LOGIN_INFO, "");
    }

    public void setUserLoginInfo(String userLoginInfo) {
        mPreferences.edit().putString(USER_LOGIN_INFO, userLoginInfo).commit();
    }

    public void removePreferences(String key) {
        mPreferences.edit().remove(key).commit();
    }
}
