/*
 * Lists the user's payslips. init attaches the adapter, starts an asynchronous fetch, and builds a
 * ViewTipModule over the frame and data layout whose retry callback fetches again. The response is
 * parsed into WageInfo objects. A non-empty list switches the tip module to its success state and
 * fills the adapter, an empty one shows the no-data state, and a failed call shows the fail state.
 * Rows are grouped by year, and tapping a row opens the detail screen for that item.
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
import com.galvavia.school.bean.WageInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.UserAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class WageListActivity extends BaseActivity {

    @Bind(R.id.main_layout)
    FrameLayout mainLayout;

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    @Bind(R.id.data_layout)
    LinearLayout dataLayout;

    QuickAdapter<WageInfo> mDataQuickAdapter;

    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wage_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("工资单");
        init();
    }

    void init() {

        initDataAdapter();

        // The fetch starts before mViewTipModule exists. This works because enqueue returns at
        // once and Retrofit delivers the callback later on the main thread, after init has
        // assigned the module.
        requestData();

        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WageInfo>(mActivity, R.layout.wage_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, WageInfo item) {
                    helper.setText(R.id.title_text, item.title);
                    // createTime has a space between date and time; replacing it with T gives the
                    // ISO form that Joda's DateTime parses. The day is shown as MM-dd.
                    helper.setText(R.id.date_text, new DateTime(item.createTime.replace(" ", "T")).toString("MM-dd"));

                    String nowItemDate=new DateTime(item.createTime.replace(" ", "T")).toString("yyyy");

                    // The year header shows only on the first row or where this row's year differs
                    // from the previous row's. For rows with years A, A, B it appears on rows 0
                    // and 2, so items must arrive grouped by year.
                    int position=helper.getPosition();

                    if(position>0){
                        WageInfo beforeItem=getItem(position-1);

                        String beforeItemDate=new DateTime(beforeItem.createTime.replace(" ", "T")).toString("yyyy");

                        if (beforeItemDate.equals(nowItemDate)){
                            // Visibility is set explicitly because a recycled row view may still
                            // carry a visible header from another position.
                            helper.setVisible(R.id.year_text,false);
                        }else {
                            helper.setVisible(R.id.year_text,true);
                            helper.setText(R.id.year_text, nowItemDate);
                        }
                    }else {
                        helper.setVisible(R.id.year_text,true);
                        helper.setText(R.id.year_text, nowItemDate);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped item, looked up by its position in the
                // adapter.
                ActivityNav.startWageDetailActivity(mActivity,mDataQuickAdapter.getItem(position));
            }
        });
    }

    void requestData() {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        // The map comes from ParameterHelper, built with 1 and 48. School id and user id are added
        // from the AppHelper singleton, and searchText is left empty.
        Map<String, Object> requestParam = ParameterHelper.getUidAndPageMap(1, 48);
        requestParam.put("schId", AppHelper.getInstance().getSchId());
        requestParam.put("userId", AppHelper.getInstance().getUserId());
        requestParam.put("searchText", "");

        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(UserAppServerUrl.getMyWage(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {

                // The result array is turned into a string and parsed back into WageInfo objects.
                List<WageInfo> wageInfos = JsonUtil.jsonToList(response.body().getResult().toString(), WageInfo[].class);

                if (wageInfos.size() > 0) {
                    mViewTipModule.showSuccessState();

                    // addAll appends, so a retry through the tip module adds to any rows already
                    // present.
                    mDataQuickAdapter.addAll(wageInfos);
                    mDataQuickAdapter.notifyDataSetChanged();

                } else {
                    mViewTipModule.showNoDataState();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });

    }

}
