/*
 * Lists attendance history as one row per entry, each with late, leave-early and no-clock counts.
 * onCreate inflates the layout and binds the views, then init sets up the adapter, sends the
 * history request and creates the tip module, whose retry callback sends the request again. The
 * asynchronous response is parsed into records that are appended to the adapter, and the tip
 * module is switched to its success or fail state.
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
import com.galvavia.school.bean.AttendHistoryInfo;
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

public class AttendhistoryActivity extends BaseActivity {
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout dataLayout;
    ViewTipModule mViewTipModule;
    QuickAdapter<AttendHistoryInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_history_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤历史");

        setHeaderRightBtn("xxx");

        init();
    }

    /**
     * requestData runs before mViewTipModule is assigned; the callbacks that use it come later on
     * the main thread, after init has returned.
     */
    void init() {
        initDataAdapter();
        requestData();
        mViewTipModule =new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<AttendHistoryInfo>(mActivity, R.layout.attend_history_count_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, AttendHistoryInfo item) {
                    // The date string is shown as received, without parsing.
                    helper.setText(R.id.date_text, item.date);
                    // Nine cells per row hold the late, leave-early and no-clock counts for
                    // morning, afternoon and night; dataInfo and each of its three period objects
                    // must be non-null, or the row throws.
                    helper.setText(R.id.morning_late_text,item.dataInfo.morningInfo.lateCount);
                    helper.setText(R.id.morning_leaveEarly_text,item.dataInfo.morningInfo.leaveEarlyCount);
                    helper.setText(R.id.morning_noClock_text,item.dataInfo.morningInfo.noClockCount);
                    helper.setText(R.id.afternoon_late_text,item.dataInfo.afternoonInfo.lateCount);
                    helper.setText(R.id.afternoon_leaveEarly_text,item.dataInfo.afternoonInfo.leaveEarlyCount);
                    helper.setText(R.id.afternoon_noClock_text,item.dataInfo.afternoonInfo.noClockCount);
                    helper.setText(R.id.night_late_text,item.dataInfo.nightInfo.lateCount);
                    helper.setText(R.id.night_leaveEarly_text,item.dataInfo.nightInfo.leaveEarlyCount);
                    helper.setText(R.id.night_noClock_text,item.dataInfo.nightInfo.noClockCount);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    void requestData() {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String ,Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        // Unlike the student history request, no name is added; only the user and school ids and
        // the date key are sent.
        paramMap.put("date","");

        Call<ResponseBody<JsonArray>> call = apiService.getArrayData( AttendAppServerUrl.getAttendHistory(),paramMap);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            // Runs for every HTTP reply; for an error status Retrofit's body() is null, so the
            // parse below throws.
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<AttendHistoryInfo> attendDetailInfos = JsonUtil.jsonToList(response.body().getResult().toString(),AttendHistoryInfo[].class);
                mViewTipModule.showSuccessState();
                // Appends to the rows already shown; earlier records are not cleared when the
                // request is retried.
                mDataQuickAdapter.addAll(attendDetailInfos);
                mDataQuickAdapter.notifyDataSetChanged();
            }

            // Runs when the request cannot complete; the message is printed and the tip module
            // shows its failure state.
            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                System.out.println(t.getMessage());
                mViewTipModule.showFailState();
            }
        });
    }
}
