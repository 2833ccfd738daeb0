/*
 * Login form. The layout around each input switches between a focused and an unfocused background,
 * and the button sends the entered login and password to the school server. With result code 0 it
 * caches the returned user info and credentials, opens the chat client for the user and moves to
 * home. Code 999 shows the server's message, and any other outcome shows a generic error. Each
 * branch dismisses the loading dialog.
 */
package com.galvavia.school;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.leancloud.chatkit.LCChatKit;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.google.gson.JsonObject;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.UserService;
import com.galvavia.school.data.url.UserAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.DialogUtil;
import com.galvavia.school.util.SharedpreferencesUtil;
import com.galvavia.school.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.user_name_et)
    EditText userNameEt;

    @Bind(R.id.password_et)
    EditText passwordEt;

    @Bind(R.id.login_btn)
    Button loginBtn;

    @Bind(R.id.user_name_layout)
    RelativeLayout userNameLayout;

    @Bind(R.id.password_layout)
    RelativeLayout passwordLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login);

        ButterKnife.bind(this);
    }

    /**
     * Focus is tracked per field, so only the layout around the focused input shows the focus
     * background.
     */
    @OnFocusChange(R.id.user_name_et)
    void userNameInput(boolean isFocus) {
        if (isFocus) {
            userNameLayout.setBackgroundResource(R.mipmap.login_focus_bg);
        } else {
            userNameLayout.setBackgroundResource(R.drawable.shape_login_blur_bg);
        }
    }

    @OnFocusChange(R.id.password_et)
    void passwordInput(boolean isFocus) {
        if (isFocus) {
            passwordLayout.setBackgroundResource(R.mipmap.login_focus_bg);
        } else {
            passwordLayout.setBackgroundResource(R.drawable.shape_login_blur_bg);
        }
    }

    @OnClick(R.id.login_btn)
    void doLogin(){

        // Declared final so every callback branch below can dismiss it.
        final Dialog dialog = DialogUtil.getLoading(mActivity);

        UserService apiService = RetrofitHelper.getSchoolInstance()
                .create(UserService.class);

        Map<String, Object> requestParam = new HashMap<>();

        // Both values are read once, before the request, and captured so the same values are saved
        // by setUserLoginInfo after a successful reply.
        final String loginStr = userNameEt.getText().toString();
        final String passwordStr = passwordEt.getText().toString();

        requestParam.put("login", loginStr);
        requestParam.put("password", passwordStr);

        Call<ResponseBody<JsonObject>> call = apiService.doLogin(UserAppServerUrl.getLOGIN(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                ResponseBody<JsonObject> responseBody = response.body();

                // On success the order is: cache user info, cache credentials, then read getUserId
                // to open the chat client.
                if (responseBody != null && responseBody.getResultCode() == 0) {
                    //将返回的userInfo传入缓存
                    SharedpreferencesUtil.getInstance(mActivity).setUserInfo(response.body().getResult().toString());
                    getAppHelper().setUserLoginInfo(loginStr, passwordStr);

                    LCChatKit.getInstance().open(getAppHelper().getUserId(), new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient avimClient, AVIMException e) {
                            // The dialog stays up until the chat client answers. On failure the
                            // user stays on this form and the cached login data is kept.
                            if (null == e) {
                                dialog.dismiss();
                                ActivityNav.startHomeActivity(mActivity);
                                LoginActivity.this.finish();
                            } else {
                                ToastUtils.showError(mActivity);
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (responseBody != null && responseBody.getResultCode() == 999) {
                    // For code 999 the message field of result is shown unchanged as the toast
                    // text.
                    ToastUtils.show(mActivity, response.body().getResult().get("message").getAsString());
                    dialog.dismiss();
                } else {
                    ToastUtils.showError(mActivity);
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Network and response-conversion failures end here with the generic error toast.
                ToastUtils.showError(mActivity);
                dialog.dismiss();
            }
        });
    }

}
