/*
 * Action strings for the refresh and new-message broadcasts; a receiver only matches when its
 * filter uses the identical text.
 */
package com.galvavia.school.sys;

public class BroadcastConstant {
    /**刷新界面广播*/
    public static final String BROADCAST_ACTION_REFRESH = "com.ldwc.android.schooleducation.notification.BROADCAST_ACTION_REFRESH";
    /**接收到新消息广播*/
    public static final String BROADCAST_ACTION_GET_MESSAGE ="com.ldwc.android.schooleducation.notification.BROADCAST_ACTION_GET_MESSAGE";
}
