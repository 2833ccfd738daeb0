package com.galvavia.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.AnnouncementDetailsInfo;
import com.galvavia.school.bean.InformAnnouncementInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.InformAnnouncementAppServerUrl;
import com.galvavia.school.sys.AppConstans;
import com.galvavia.school.sys.IntentConstant;
import com.galvavia.school.util.JsonUtil;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通知公告详情：查看后服务器记为已读，并把已读的公告返回给列表
 */
public class NoticeDetailActivity extends BaseActivity {

    InformAnnouncementInfo announcementInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_detail);
        setHeaderBackBtn();
        setHeaderTitle("通知公告详情");

        announcementInfo = (InformAnnouncementInfo) getIntent().getSerializableExtra(IntentConstant.ANNOUCEMENT_INFO);
        requestData();
    }

    void requestData() {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        requestParam.put("id", announcementInfo.id);
        Call<ResponseBody<JsonObject>> call = apiService.getObjData(InformAnnouncementAppServerUrl.getANNOUNCEMENTDETAILS(), requestParam);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                AnnouncementDetailsInfo detailsInfo = JsonUtil.toBean(response.body(), AnnouncementDetailsInfo.class);
                if (detailsInfo == null) {
                    return;
                }
                ((TextView) ButterKnife.findById(mActivity, R.id.title_text)).setText(detailsInfo.title);
                ((TextView) ButterKnife.findById(mActivity, R.id.name_text)).setText(detailsInfo.name);
                ((TextView) ButterKnife.findById(mActivity, R.id.date_text)).setText(detailsInfo.date);
                ((TextView) ButterKnife.findById(mActivity, R.id.content_text)).setText(detailsInfo.content);

                announcementInfo.islooked = AppConstans.READ;
                Intent resultIntent = new Intent();
                resultIntent.putExtra(IntentConstant.ANNOUCEMENT_INFO, announcementInfo);
                setResult(RESULT_OK, resultIntent);
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }
}
