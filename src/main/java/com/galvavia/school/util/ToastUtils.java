/*
 * Shows short toasts: a given message, a fixed request-failure text, or the message carried in a
 * refusal answer.
 */
package com.galvavia.school.util;

import android.content.Context;
import android.widget.Toast;

import com.galvavia.school.data.ResponseBody;
import com.google.gson.JsonObject;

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

    /** A refusal (resultCode 999) shows the server's message; returns whether the answer was one. */
    public static boolean showRefusal(Context context, ResponseBody<JsonObject> responseBody) {
        // A null body, or any code other than 999, returns false with no toast so the caller can
        // handle the answer as usual; for example, resultCode 0 gives false.
        if (responseBody == null || responseBody.getResultCode() != 999) {
            return false;
        }
        show(context, responseBody.getResult().get("message").getAsString());
        return true;
    }
}
