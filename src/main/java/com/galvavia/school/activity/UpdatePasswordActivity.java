/*
 * toSave reads and checks the three inputs, stores them in the password, newPassword and
 * confirmation fields, and only then calls modifyPassword, which reads those fields to build the
 * request. Validation stops at the first failed check with a toast and sends nothing. Server
 * answers are handled in modifyPassword's callback.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.UserAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.SharedpreferencesUtil;
import com.galvavia.school.util.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the signed-in user's password. When the server accepts it, it clears the stored user
 * details and returns to login; a refusal (999) shows the server's message and keeps both.
 */
public class UpdatePasswordActivity extends BaseActivity {

    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.new_password_et)
    EditText newPasswordEt;
    @Bind(R.id.confirmation_et)
    EditText confirmationEt;
    @Bind(R.id.btn_save)
    Button btnSave;


    /**
     * Set by toSave from the trimmed inputs; modifyPassword reads password and confirmation, so it
     * must run after toSave has filled them.
     */
    String password;
    String newPassword;
    String confirmation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_modify_password);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("修改密码");

        init();

    }

    void init() {

    }


    // 修改密码
    private void modifyPassword() {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The request carries the uid map, the signed-in user's id, the current password and the
        // confirmation.
        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        requestParam.put("id", AppHelper.getInstance().getUserId());
        requestParam.put("password", password);
        requestParam.put("confirmation", confirmation);

        Call<ResponseBody<JsonObject>> call = apiService.getObjData(UserAppServerUrl.getMODIFYPWD(), requestParam);

        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                if (ToastUtils.showRefusal(mActivity, response.body())) {
                    return;
                }
                // Removing "userDetailInfo" forces a new login.
                ToastUtils.show(mActivity, "修改成功，请重新登录");
                // finish only marks the screen to close; the callback still runs to its end,
                // removing the stored details and starting the login screen.
                mActivity.finish();
                SharedpreferencesUtil.getInstance(mActivity).removePreferences("userDetailInfo");

                ActivityNav.startLoginActivity(mActivity);
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // On failure the inputs and stored details stay as they were, so the user can tap
                // save again.
                System.out.println(t.getMessage());
                ToastUtils.show(mActivity, "修改失败");
            }
        });
    }


    @OnClick(R.id.btn_save)
    void toSave() {
        // Values are trimmed first, so input made only of spaces counts as blank.
        password = passwordEt.getText().toString().trim();
        newPassword = newPasswordEt.getText().toString().trim();
        confirmation = confirmationEt.getText().toString().trim();

        // 判断密码是否为空
        if (MyTextUtils.isBlank(password) || MyTextUtils.isBlank(newPassword) || MyTextUtils.isBlank(confirmation)) {
            ToastUtils.show(mActivity, "密码不能为空");
            return;
        }
        // 判断密码的长度
        if (password.length() < 5 || newPasswordEt.length() < 5 || confirmation.length() < 5) {
            ToastUtils.show(mActivity, "密码长度不能少于5");
            return;
        }
        if (password.length() > 32 || newPasswordEt.length() > 32 || confirmation.length() > 32) {
            ToastUtils.show(mActivity, "密码长度不能超过32");
            return;
        }

        // 判断新密码和新密码的确认是否一致
        if (!newPassword.equals(confirmation)) {
            ToastUtils.show(mActivity, "新密码与确认密码不一致，请重新输入");
            return;
        }

        modifyPassword();
    }

}
