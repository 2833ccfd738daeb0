/*
 * Process-wide holder of the application Context and the signed-in user's data. It is created once
 * by init and fetched by getInstance, which throws until init has run. User details and login
 * credentials live as JSON strings in SharedpreferencesUtil and are parsed with Gson again on
 * every read, so the getters reflect the last stored value. The permission list is kept only in
 * memory.
 */
package com.galvavia.school.sys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.galvavia.school.bean.UserInfo;
import com.galvavia.school.bean.UserLoginInfo;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.SharedpreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类为单例，统一获得App的信息
 */
public final class AppHelper {
    private static volatile AppHelper sInstance;
    private final Context mContext;
    private String mPermissionList = "";

    private AppHelper(Context context) {
        // Keeping only the application Context means an Activity passed to init is not held for
        // the life of the process.
        this.mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        // Later calls to init are ignored, so the first Context supplied stays in use.
        if (sInstance == null) {
            sInstance = new AppHelper(context.getApplicationContext());
        }
    }

    public static synchronized AppHelper getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * 获得当前应用的包名
     */
    public String getPackageName() {
        return this.getContext().getPackageName();
    }

    /**
     * 获得当前应用的版本信息
     */
    public String getVersonName() {
        String versionName = "unknown";
        // Any failure of the package lookup is swallowed, and "unknown" is returned.
        try {
            PackageInfo packageInfo = this.getContext().getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
    public NetworkManager getNetworkManager() {
        return NetworkManager.getInstance(this.mContext);
    }


    /**
     * 获取当前用户的id
     */
    public String getUserId() {
        UserInfo u = this.getUserInfo();
        // getUserInfo returns a new UserInfo when nothing is stored, so with no saved user this
        // yields whatever that default object holds.
        return u != null ? u.getUserId() : null;
    }

    /**
     * 获取当前用户所在学校id
     */
    public String getSchId() {
        UserInfo u = this.getUserInfo();
        return u != null ? u.getSchId() : null;
    }


    public String getSchName() {
        // Unlike getUserId and getSchId, this and the following getters call through without a
        // null check on getUserInfo's result.
        return getUserInfo().getSchName();
    }

    public String getUserName() {
        return getUserInfo().getUserName();
    }

    public String getUserEmail() {
        return getUserInfo().getUserEmail();
    }

    public String getUserAddress() {
        return getUserInfo().getUserAddress();
    }

    /**
     * 获取头像url
     */
    public String getUserAvatar() {
        return this.getUserInfo() != null ? this.getUserInfo().getAvatar() : "";
    }

    /**获取用户密码*/
    public String getUserPassword() {
        return getUserInfo().getPassword();
    }
    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        String json = SharedpreferencesUtil.getInstance(mContext).getUserInfo();
        // A blank stored string gives a default UserInfo instead of null; malformed JSON makes
        // Gson throw JsonSyntaxException, which this method does not catch.
        UserInfo userInfo = new UserInfo();
        if (MyTextUtils.isNotBlank(json)) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * 保存用户信息
     */
    public boolean setUserInfo(String userJosnStr) {
        // Stores the string as given without parsing it, and returns false only if the preference
        // write throws.
        boolean ifsave = false;
        try {
            SharedpreferencesUtil.getInstance(mContext).setUserInfo(userJosnStr);
            ifsave = true;
        } catch (Exception e) {

        }
        return ifsave;
    }
    /**
     * 获取用户登陆信息
     */
    public UserLoginInfo getUserLoginInfo() {
        String json = SharedpreferencesUtil.getInstance(mContext).getUserLoginInfo();
        UserLoginInfo userInfo = new UserLoginInfo();
        if (MyTextUtils.isNotBlank(json)) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(json, UserLoginInfo.class);
        }
        return userInfo;
    }

    public boolean setUserLoginInfo(String userName, String userPwd) {
        boolean ifsave = false;
        try {
            // The keys userLoginName and userLoginPwd must match the fields of UserLoginInfo, or
            // their serialized names, because getUserLoginInfo reads this JSON back into that
            // class.
            Map<String, String> msgMap = new HashMap<String, String>();
            msgMap.put("userLoginName", userName);
            msgMap.put("userLoginPwd", userPwd);
            Gson gson = new Gson();
            String userJosnStr = gson.toJson(msgMap);
            SharedpreferencesUtil.getInstance(mContext).setUserLoginInfo(userJosnStr);
            ifsave = true;
        } catch (Exception e) {

        }
        return ifsave;
    }


    public Context getContext() {
        return mContext;
    }

    public String getPermissionList() {
        return mPermissionList;
    }

    /**
     * Held only in this instance, so the value starts as "" and is lost when the process ends.
     */
    public void setPermissionList(String mPermissionList) {
        this.mPermissionList = mPermissionList;
    }
}
