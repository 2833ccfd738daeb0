package com.galvavia.school.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的提示
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context) {
        show(context, "请求失败，请稍后重试");
    }
}
