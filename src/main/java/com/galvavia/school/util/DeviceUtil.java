package com.galvavia.school.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 设备功能
 */
public class DeviceUtil {

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
