/*
 * Application start-up. It first initialises AppHelper with this application, then turns on
 * LeanCloud debug logging. It sets the chat kit's profile provider, initialises the kit with the
 * app id and key, and finally starts Bugly.
 */
package com.galvavia.school;

import android.app.Application;

import cn.leancloud.chatkit.LCChatKit;

import com.avos.avoscloud.AVOSCloud;
import com.galvavia.school.sys.AppHelper;
import com.tencent.bugly.Bugly;

public class SchoolEducationApplication extends Application {

        private final String APP_ID = "YOUR_LEANCLOUD_APP_ID";
        private final String APP_KEY = "YOUR_LEANCLOUD_APP_KEY";

        @Override
        public void onCreate() {
                super.onCreate();
                /**初始化下AppHelper, 方便Activity的获取**/
                AppHelper.init(this);

                // 打开日志
                AVOSCloud.setDebugLogEnabled(true);

                // 初始化聊天系统
                LCChatKit.getInstance().setProfileProvider(CustomUserProvider.getInstance());
                // The profile provider is set just before this call, so it is already in place
                // when the kit starts.
                LCChatKit.getInstance().init(getApplicationContext(), APP_ID, APP_KEY);

                // bugly
                Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        }
}
