/*
 * Lists each person's attendance for one day. init prepares an adapter, queues a request to the
 * class-detail endpoint, and then creates a ViewTipModule whose retry reruns the request. The
 * response's JSON array becomes AttendPersonInfo rows. Each row shows six in and out slots for
 * morning, afternoon and night, and each slot's background is chosen from its abnormalType.
 * Tapping a row opens the student history screen for that row's name, and network failures print
 * the message and show the failure state.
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
import com.galvavia.school.bean.AttendPersonInfo;
import com.galvavia.school.bean.AttendPersonTimeInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 考勤详情
 */

public class AttendClassDetailActivity extends BaseActivity {

    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout dataLayout;

    ViewTipModule mViewTipModule;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_class_detail_list);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("考勤详情");

        init();
    }

    void init() {
        initDataAdapter();

        // mViewTipModule is assigned only after this call. The response handler can still use it,
        // because Retrofit posts callbacks to the main thread, which runs them after init returns.
        requestData();

        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override public void getData() {
                requestData();
            }
        });

    }

    QuickAdapter<AttendPersonInfo> mDataQuickAdapter;

    void initDataAdapter() {
        // The adapter is created once, so repeated initDataAdapter calls reattach the same adapter
        // and its rows.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<AttendPersonInfo>(mActivity, R.layout.attend_student_item) {
                @Override protected void convert(
                        BaseAdapterHelper helper, AttendPersonInfo item
                ) {
                    helper.setText(R.id.name_text, item.name);

                    // Each of morningInfo, afternoonInfo and nightInfo must hold at least two
                    // entries: index 0 is the in slot and index 1 is the out slot. A shorter list
                    // makes get throw IndexOutOfBoundsException.
                    AttendPersonTimeInfo morningInInfo = item.morningInfo.get(0);
                    // The text is the actual time and then the rule time, joined by a slash; for
                    // example, actualTime 08:05 and ruleTime 08:00 display as 08:05/08:00.
                    helper.setText(R.id.morning_in_text,morningInInfo.actualTime + "/" +  morningInInfo.ruleTime);
                    showBackground(helper, R.id.morning_in_text, morningInInfo.abnormalType);

                    AttendPersonTimeInfo morningOutInfo = item.morningInfo.get(1);
                    helper.setText(R.id.morning_out_text, morningOutInfo.actualTime +  "/" +  morningOutInfo.ruleTime);
                    showBackground(helper, R.id.morning_out_text, morningOutInfo.abnormalType);

                    AttendPersonTimeInfo afternoonInInfo = item.afternoonInfo.get(0);
                    helper.setText(R.id.afternoon_in_text, afternoonInInfo.actualTime + "/" + afternoonInInfo.ruleTime);
                    showBackground(helper, R.id.afternoon_in_text, afternoonInInfo.abnormalType);

                    AttendPersonTimeInfo afternoonOutInfo = item.afternoonInfo.get(1);
                    helper.setText(R.id.afternoon_out_text, afternoonOutInfo.actualTime + "/"  + afternoonOutInfo.ruleTime);
                    showBackground(helper, R.id.afternoon_out_text, afternoonOutInfo.abnormalType);

                    AttendPersonTimeInfo nightInInfo = item.nightInfo.get(0);
                    helper.setText(R.id.night_in_text, nightInInfo.actualTime + "/" + nightInInfo.ruleTime);
                    showBackground(helper, R.id.night_in_text, nightInInfo.abnormalType);

                    AttendPersonTimeInfo nightOutInfo = item.nightInfo.get(1);
                    helper.setText(R.id.night_out_text, nightOutInfo.actualTime + "/" + nightOutInfo.ruleTime);
                    showBackground(helper, R.id.night_out_text, nightOutInfo.abnormalType);
                }

                // 0 正常, 1 迟到, 2 早退, 3 未打卡
                private void showBackground(BaseAdapterHelper helper, int viewId, Integer abnormalType) {
                    switch (abnormalType){
                        case 0:
                            helper.setBackgroundRes(viewId, R.drawable.attend_time_default_bg);
                            break;
                        case 1:
                            helper.setBackgroundRes(viewId, R.drawable.attend_time_late_bg);
                            break;
                        case 2:
                            helper.setBackgroundRes(viewId, R.drawable.attend_time_leave_early_bg);
                            break;
                        case 3:
                            helper.setBackgroundRes(viewId, R.drawable.attend_time_no_clock_bg);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(
                    AdapterView<?> adapterView, View view, int i, long l
            ) {
                // The tapped row's student is passed along by name.
                ActivityNav.startAttendStudentHistoryActivity(mActivity, mDataQuickAdapter.getItem(i).name);
            }
        });

    }


    void requestData(){
        // A new service proxy is created from RetrofitHelper.getSchoolInstance on every request,
        // including each retry.
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        requestParam.put("date", "");
        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(
                AttendAppServerUrl.getAttendClassDetail(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            @Override public void onResponse(
                    Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response
            ) {
                List<AttendPersonInfo> attendDetailInfos =
                        JsonUtil.jsonToList(response.body().getResult().toString(), AttendPersonInfo[].class);
                // The success state is shown even when the array is empty, and the rows are
                // appended to those the adapter already holds.
                mViewTipModule.showSuccessState();
                mDataQuickAdapter.addAll(attendDetailInfos);
                mDataQuickAdapter.notifyDataSetChanged();
            }

            @Override public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // The failure message goes to standard output before the view switches to its
                // failure state.
                System.out.println(t.getMessage());
                mViewTipModule.showFailState();
            }
        });


    }


}
