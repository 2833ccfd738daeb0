package com.galvavia.school.bean;

/**
 * 登录返回的用户信息
 */
public class UserInfo {
    private String userId;
    private String schId;
    private String schName;
    private String userName;
    private String userEmail;
    private String userAddress;
    private String avatar;
    private String password;

    public String getUserId() {
        return userId;
    }

    public String getSchId() {
        return schId;
    }

    public String getSchName() {
        return schName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPassword() {
        return password;
    }
}
