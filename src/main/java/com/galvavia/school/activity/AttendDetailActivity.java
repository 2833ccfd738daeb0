/*
 * Shows a list of per-person attendance counts fetched from the server. onCreate sets up the
 * layout and header, then init builds the list adapter, starts the request and creates the
 * ViewTipModule, whose callback repeats the request. On success requestData parses the result
 * array into AttendDetailInfo rows, switches the module to its success state and appends the rows.
 * On failure it switches the module to its fail state.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.AttendDetailInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AttendDetailActivity extends BaseActivity {
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout dataLayout;

    /**
     * Created once by initDataAdapter and kept across requests, so each response's rows are added
     * to the same adapter.
     */
    QuickAdapter<AttendDetailInfo> mDataQuickAdapter;

    /**
     * Created in init after the first request has already been enqueued. Both request callbacks
     * call into it to switch between success and fail states.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_detail_list);
        // This must follow setContentView, because it looks up the three @Bind views in that
        // layout, and init relies on them.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤详情");
        setHeaderRightBtn("xxx");

        init();
    }

    void init() {
        initDataAdapter();
        requestData();
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter() {
        // The null check keeps a single adapter if this method runs again, and the list view is
        // pointed at it either way.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<AttendDetailInfo>(mActivity, R.layout.attend_count_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, AttendDetailInfo item) {
                    // Each row fills nine count views, three per period (morning, afternoon,
                    // night), each from the matching section of item.dataInfo.
                    helper.setText(R.id.name_text, item.name);
                    helper.setText(R.id.morning_late_text, item.dataInfo.morningInfo.lateCount);
                    helper.setText(R.id.morning_leaveEarly_text, item.dataInfo.morningInfo.leaveEarlyCount);
                    helper.setText(R.id.morning_noClock_text, item.dataInfo.morningInfo.noClockCount);

                    helper.setText(R.id.afternoon_late_text, item.dataInfo.afternoonInfo.lateCount);
                    helper.setText(R.id.afternoon_leaveEarly_text, item.dataInfo.afternoonInfo.leaveEarlyCount);
                    helper.setText(R.id.afternoon_noClock_text, item.dataInfo.afternoonInfo.noClockCount);

                    helper.setText(R.id.night_late_text, item.dataInfo.nightInfo.lateCount);
                    helper.setText(R.id.night_leaveEarly_text, item.dataInfo.nightInfo.leaveEarlyCount);
                    helper.setText(R.id.night_noClock_text, item.dataInfo.nightInfo.noClockCount);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    void requestData() {
        // A service proxy is created on each request.
        CommonService apiService = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        requestParam.put("date", "");
        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(AttendAppServerUrl.getAttendDetail(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // The result field holds a JSON array. It is turned back into text and parsed as
                // an AttendDetailInfo array into a list.
                List<AttendDetailInfo> attendDetailInfos = JsonUtil.jsonToList(response.body().getResult().toString(), AttendDetailInfo[].class);
                mViewTipModule.showSuccessState();
                // Adds to the rows already in the adapter rather than replacing them.
                mDataQuickAdapter.addAll(attendDetailInfos);
                mDataQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                System.out.println(t.getMessage());
                // The fail state is shown through the module built in init, which holds the
                // getData callback that re-runs requestData.
                mViewTipModule.showFailState();
            }
        });
    }
}
