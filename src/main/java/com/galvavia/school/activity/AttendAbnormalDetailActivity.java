/*
 * Lists today's attendance anomalies. init writes the current date and weekday into the header
 * texts, prepares the list adapter, starts an asynchronous request and then creates a
 * ViewTipModule over the main and data layouts. The request sends the map from
 * ParameterHelper.getUidAndSchIdMap to the abnormal-detail endpoint, converts the returned JSON
 * array into detail rows, and switches the tip module between the success, no-data and failure
 * states. A retry from the tip module reruns the same request.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.AttendAbnormalDetailInfo;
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

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 异常详情
 */

public class AttendAbnormalDetailActivity extends BaseActivity {

    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout dataLayout;
    @Bind(R.id.week_text)
    TextView mWeekText;
    @Bind(R.id.date_text)
    TextView mDateText;

    ViewTipModule mViewTipModule;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_abnormal_detail);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("异常详情");

        init();
    }

    void init() {
        DateTime dateTime = new DateTime();
        // Joda-Time treats the Chinese characters as literal text, so only yyyy, MM and dd are
        // replaced, by the year, the two-digit month and the two-digit day.
        String formatDateStr = "yyyy年MM月dd日";
        mDateText.setText(dateTime.toString(formatDateStr));
        // A single E prints the short day-of-week name in the default locale.
        mWeekText.setText(dateTime.toString("E"));
        initDataAdapter();

        // The request is queued before mViewTipModule is assigned. This works because Retrofit
        // delivers the callback on the main thread after init has returned, and by then the field
        // is set.
        requestData();

        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override public void getData() {
                requestData();
            }
        });

    }

    QuickAdapter<AttendAbnormalDetailInfo> mDataQuickAdapter;

    void initDataAdapter() {
        // The adapter is built only once and reused on later calls, so rows already added stay
        // attached.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<AttendAbnormalDetailInfo>(mActivity, R.layout.attend_abnormal_detail_list_item) {
                @Override protected void convert(
                        BaseAdapterHelper helper, AttendAbnormalDetailInfo item
                ) {
                    // Each row shows the record's name, class name and actual clock time.
                    helper.setText(R.id.name_text, item.name);
                    helper.setText(R.id.class_name_text, item.className);
                    helper.setText(R.id.time_text, item.actualTime);

                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(
                    AdapterView<?> adapterView, View view, int i, long l
            ) {

            }
        });

    }


    void requestData(){
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        requestParam.put("searchText", "");
        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(
                AttendAppServerUrl.getAbnormalDetail(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            @Override public void onResponse(
                    Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response
            ) {
                List<AttendAbnormalDetailInfo> detailInfos
                    = JsonUtil.jsonToList(response.body().getResult().toString(), AttendAbnormalDetailInfo[].class);
                // An empty result shows the no-data state. Otherwise the rows are appended to any
                // rows the adapter already holds, so a second successful load adds to the existing
                // list.
                if(detailInfos.size() > 0){
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(detailInfos);
                    mDataQuickAdapter.notifyDataSetChanged();
                }else {
                    mViewTipModule.showNoDataState();
                }

            }

            // Reached for network or conversion errors and for HTTP error statuses.
            @Override public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });


    }


}
