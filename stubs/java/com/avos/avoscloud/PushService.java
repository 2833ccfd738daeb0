// Stand-in for the push/chat cloud SDK's push service: remembers which activity opens for a push.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {
    private static volatile Class<? extends Activity> defaultPushCallback;

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultPushCallback = cls;
    }

    public static Class<? extends Activity> getDefaultPushCallback() {
        return defaultPushCallback;
    }
}
