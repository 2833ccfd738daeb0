package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvavia.school.R;
import com.galvavia.school.bean.HomeUnProcessNumInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.UserAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.JsonUtil;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页：公文、通知公告、考勤的入口，以及待处理数目
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    TextView docNumText;
    TextView noticeNumText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fr, container, false);
        setHeaderTitle(rootView, "首页");
        docNumText = ButterKnife.findById(rootView, R.id.doc_num_text);
        noticeNumText = ButterKnife.findById(rootView, R.id.notice_num_text);
        int[] entryIds = {R.id.doc_list_entry, R.id.doc_unprocess_entry, R.id.notice_entry,
                R.id.notice_unlook_entry, R.id.attend_entry};
        for (int entryId : entryIds) {
            rootView.findViewById(entryId).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestUnProcessNum();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doc_list_entry:
                ActivityNav.startDocumentListActivity(mActivity);
                break;
            case R.id.doc_unprocess_entry:
                ActivityNav.startDocumentUnProcessListActivity(mActivity);
                break;
            case R.id.notice_entry:
                ActivityNav.startNoticeListActivity(mActivity);
                break;
            case R.id.notice_unlook_entry:
                ActivityNav.startNoticeUnLookListActivity(mActivity);
                break;
            case R.id.attend_entry:
                ActivityNav.startAttendHomeActivity(mActivity);
                break;
        }
    }

    void requestUnProcessNum() {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Call<ResponseBody<JsonObject>> call = apiService.getObjData(
                UserAppServerUrl.getQUERY_UNPROCESS_NUM(), ParameterHelper.getUidAndSchIdMap());
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                HomeUnProcessNumInfo numInfo = JsonUtil.toBean(response.body(), HomeUnProcessNumInfo.class);
                if (numInfo != null && docNumText != null) {
                    docNumText.setText(String.valueOf(numInfo.docNum));
                    noticeNumText.setText(String.valueOf(numInfo.noticeNum));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }
}
