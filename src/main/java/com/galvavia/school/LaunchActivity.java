/*
 * Splash screen that picks the next screen by checking whether AppHelper holds a non-blank user
 * id. If it does, it opens the chat client for that user and goes home. Otherwise it waits
 * NAV_DELAY (2000 ms) and opens login. It finishes itself either way.
 */
package com.galvavia.school;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.leancloud.chatkit.LCChatKit;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ToastUtils;

public class LaunchActivity extends BaseActivity {

    private String deviceType;

    private static final int NAV_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.launch);

        getAppHelper().getUserId();
        deviceType="android";

        loginVerify();
    }

    void toLogin(){

        // A Handler created on the main thread posts there, so the navigation runs on the UI
        // thread after the delay.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {

                Intent loginIntent = new Intent(mActivity, LoginActivity.class);
                startActivity(loginIntent);
                LaunchActivity.this.finish();
            }
        }, NAV_DELAY);
    }

    void loginVerify(){
        String uid = getAppHelper().getUserId();
        getAppHelper().getUserLoginInfo();

        if(MyTextUtils.isNotBlank(uid)){
            toHome();
        } else {
            toLogin();
        }
    }

    /**
     * If the chat client fails to open, an error toast is shown and the login route runs with its
     * two-second delay.
     */
    void toHome(){
        LCChatKit.getInstance().open(getAppHelper().getUserId(), new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (null == e) {
                    ActivityNav.startHomeActivity(mActivity);
                    LaunchActivity.this.finish();
                } else {
                    ToastUtils.showError(mActivity);
                    toLogin();
                }
            }
        });
    }

}
