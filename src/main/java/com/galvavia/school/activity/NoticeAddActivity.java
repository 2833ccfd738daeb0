package com.galvavia.school.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.InformAnnouncementAppServerUrl;
import com.galvavia.school.sys.AppConstans;
import com.galvavia.school.util.DialogUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ToastUtils;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布通知公告
 */
public class NoticeAddActivity extends BaseActivity {

    EditText titleEt;
    EditText contentEt;
    RadioButton noticeRb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_add);
        setHeaderBackBtn();
        setHeaderTitle("发布通知公告");

        titleEt = ButterKnife.findById(this, R.id.title_et);
        contentEt = ButterKnife.findById(this, R.id.content_et);
        noticeRb = ButterKnife.findById(this, R.id.notice_rb);
        ButterKnife.findById(this, R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSubmit();
            }
        });
    }

    void toSubmit() {
        String title = titleEt.getText().toString();
        String content = contentEt.getText().toString();
        if (MyTextUtils.isBlank(title) || MyTextUtils.isBlank(content)) {
            ToastUtils.show(mActivity, "请输入标题和内容");
            return;
        }
        final Dialog dialog = DialogUtil.getLoading(mActivity);
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        requestParam.put("title", title);
        requestParam.put("content", content);
        requestParam.put("type", noticeRb.isChecked() ? AppConstans.NOTICE : AppConstans.ANNOUNCEMENT);

        Call<ResponseBody<JsonObject>> call = apiService.getObjData(InformAnnouncementAppServerUrl.getANNOUNCEMENTPUBLISH(), requestParam);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getResultCode() == 0) {
                    ToastUtils.show(mActivity, "发布成功");
                    finish();
                } else {
                    ToastUtils.show(mActivity, "发布失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtils.show(mActivity, "发布失败");
                dialog.dismiss();
            }
        });
    }
}
