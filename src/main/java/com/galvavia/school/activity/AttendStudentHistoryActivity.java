/*
 * Shows one student's day-by-day attendance as a list. onCreate inflates the layout and binds the
 * views, then init sets up the adapter, sends the history request and creates the tip module,
 * whose retry callback sends the request again. The asynchronous response is parsed into one
 * record per day, the tip module is switched to its success or fail state, and the records are
 * appended to the adapter. The adapter's convert fills each row with the weekday, the date and six
 * clock-in cells.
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
import com.galvavia.school.sys.IntentConstant;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Response;

public class AttendStudentHistoryActivity extends BaseActivity {
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout dataLayout;
    /**
     * Created in init with the main and data layouts; requestData's callbacks switch its success
     * and fail states, and its getData callback sends the request again.
     */
    ViewTipModule mViewTipModule;
    /**
     * Created once and reused by later calls of initDataAdapter; it keeps every record received,
     * because responses only append.
     */
    QuickAdapter<AttendPersonInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_student_history_list);
        // Must follow setContentView, because the generated binder looks up the three views in the
        // layout just set and throws if one is missing.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("学生历史考勤");

        init();
    }

    void init() {
        initDataAdapter();
        // The request is sent before mViewTipModule is assigned; this works because enqueue
        // returns at once and Retrofit's Android callbacks run later on the main thread, after
        // init has returned.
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
            mDataQuickAdapter = new QuickAdapter<AttendPersonInfo>(mActivity, R.layout.attend_student_history_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, AttendPersonInfo item) {
                    // item.date must match yyyy-MM-dd exactly, or parse throws and the row cannot
                    // be drawn.
                    DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                    DateTime dt = DateTime.parse(item.date,fmt);
                    // Pattern E gives the short weekday name in the default locale; the next line
                    // writes month and day as two digits each.
                    helper.setText(R.id.week_text,dt.toString("E"));
                    helper.setText(R.id.date_text,dt.toString("MM月dd日"));

                    // Each period list is read by index, with 0 as the clock-in entry and 1 as the
                    // clock-out entry, so it needs at least two entries or get throws. Each cell
                    // reads actual/rule: actual 08:05 and rule 08:00 give 08:05/08:00.
                    AttendPersonTimeInfo morningInInfo = item.morningInfo.get(0);
                    helper.setText(R.id.morning_in_text,morningInInfo.actualTime+"/"+morningInInfo.ruleTime);
                    showBackground(helper,R.id.morning_in_text,morningInInfo.abnormalType);
                    AttendPersonTimeInfo morningOutInfo = item.morningInfo.get(1);
                    helper.setText(R.id.morning_out_text,morningOutInfo.actualTime+"/"+morningOutInfo.ruleTime);
                    showBackground(helper,R.id.morning_out_text,morningOutInfo.abnormalType);
                    AttendPersonTimeInfo afternoonInInfo = item.afternoonInfo.get(0);
                    helper.setText(R.id.afternoon_in_text,afternoonInInfo.actualTime+"/"+afternoonInInfo.ruleTime);
                    showBackground(helper,R.id.afternoon_in_text,afternoonInInfo.abnormalType);
                    AttendPersonTimeInfo afternoonOutInfo = item.afternoonInfo.get(1);
                    helper.setText(R.id.afternoon_out_text,afternoonOutInfo.actualTime+"/"+afternoonOutInfo.ruleTime);
                    showBackground(helper,R.id.afternoon_out_text,afternoonOutInfo.abnormalType);

                    AttendPersonTimeInfo nightInInfo = item.nightInfo.get(0);
                    helper.setText(R.id.night_in_text,nightInInfo.actualTime+"/"+nightInInfo.ruleTime);
                    showBackground(helper,R.id.night_in_text,nightInInfo.abnormalType);
                    AttendPersonTimeInfo nightOutInfo = item.nightInfo.get(1);
                    helper.setText(R.id.night_out_text,nightOutInfo.actualTime+"/"+nightOutInfo.ruleTime);
                    showBackground(helper,R.id.night_out_text,nightOutInfo.abnormalType);
                }

                // Marks the time cell by its abnormal type: 0 normal, 1 late, 2 left early, 3 no clock-in
                private void showBackground(BaseAdapterHelper helper, int resId,Integer abnormalType) {
                    // The Integer is unboxed here, so a null type throws; any value other than 0
                    // to 3 leaves the cell's background unchanged.
                    switch (abnormalType){
                        case 0:helper.setBackgroundRes(resId,R.drawable.attend_time_default_bg);break;
                        case 1:helper.setBackgroundRes(resId,R.drawable.attend_time_late_bg);break;
                        case 2:helper.setBackgroundRes(resId,R.drawable.attend_time_leave_early_bg);break;
                        case 3:helper.setBackgroundRes(resId,R.drawable.attend_time_no_clock_bg);break;
                    }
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
        // Starts from the map of user and school ids and adds the student's name, read from the
        // launching intent under IntentConstant.STUDENT_NAME.
        Map<String ,Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        paramMap.put("date","");
        paramMap.put("name", getIntent().getStringExtra(IntentConstant.STUDENT_NAME));

        Call<ResponseBody<JsonArray>> call = apiService.getArrayData( AttendAppServerUrl.getAttendStudentHistory(),paramMap);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            // Runs for every HTTP reply, error statuses included; for those, Retrofit's body() is
            // null and the parse below throws.
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // The result array is turned back into text and parsed into a list. A null result
                // throws here.
                List<AttendPersonInfo> attendDetailInfos = JsonUtil.jsonToList(response.body().getResult().toString(),AttendPersonInfo[].class);
                mViewTipModule.showSuccessState();
                // addAll appends to the rows already shown, so a retried request adds its records
                // after any already present.
                mDataQuickAdapter.addAll(attendDetailInfos);
                mDataQuickAdapter.notifyDataSetChanged();
            }

            // Runs when the request cannot complete at all; the message goes to standard output
            // and the tip module shows its failure state.
            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                System.out.println(t.getMessage());
                mViewTipModule.showFailState();
            }
        });
    }

}
