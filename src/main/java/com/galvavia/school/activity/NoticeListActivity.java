/*
 * Shows a paged list of notices and announcements for the current school, fetched from the server,
 * with filters by type, date range or title. `onCreate` binds views and calls `init`, which sets
 * up the adapter, builds the base request, loads page 1, prepares two date pickers and a retry
 * callback, and shows the publish button only to users holding a posting permission. Each filter
 * handler rebuilds `requestParam` and calls `requestData`. `requestData` records the page, sends
 * the query asynchronously and passes the result to `notifyData`, which replaces the list on page
 * 1 and appends otherwise. Swipe refresh reuses whatever `requestParam` last held, so paging keeps
 * the last filter; `mPageIndex`, `requestParam`, `typeArr` and the date strings are the shared
 * state.
 */
package com.galvavia.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.adapter.NoticeListAdapter;
import com.galvavia.school.bean.InformAnnouncementInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.InformAnnouncementAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.sys.IntentRequestCode;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.galvavia.school.util.ViewUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.search_title_et)
    EditText searchTitleEt;
    @Bind(R.id.mask_view)
    View mMaskView;
    @Bind(R.id.custom_layout)
    LinearLayout customLayout;
    @Bind(R.id.beginDate_text)
    TextView beginDateText;
    @Bind(R.id.endDate_text)
    TextView endDateText;
    @Bind(R.id.data_layout)
    RelativeLayout dataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;

    @Bind(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;

    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;


    /**
     * Page of the latest request. `notifyData` reads it when an answer arrives to choose between
     * replacing and appending.
     */
    int mPageIndex = 1;
    NoticeListAdapter mDataQuickAdapter;
    /**
     * Backing list handed to the adapter. It is changed in place, so the adapter sees every change
     * after `notifyDataSetChanged`.
     */
    ArrayList<InformAnnouncementInfo> announcementInfos = new ArrayList<>();
    /**
     * Type codes of the checked boxes: "1" for `notice_cb`, "0" for `announcement_cb`, "2" for
     * `me_cb`. It is empty when no box is checked and is sent as "type".
     */
    ArrayList<String> typeArr = new ArrayList<>();
    /**
     * Query for the next request. Filter methods replace it, `requestData` adds "pageNo" before
     * sending, and refresh and retry resend it.
     */
    Map<String, Object> requestParam = new HashMap<>();

    /**
     * Date range sent by `requestDataByTypeAndDate`. Both stay null until a period radio button or
     * the custom search sets them.
     */
    String beginDate, endDate;

    ViewTipModule mViewTipModule;
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * The first dialog writes the begin date text and the second writes the end date text; both
     * open on today.
     */
    private DatePickerDialog datePickerDialog, datePickerDialogTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("通知公告");
        setHeaderRightBtn("发布");

        init();
    }

    void init() {
        refreshLayout.setOnRefreshListener(this);
        initDataAdapter();
        // Base query: page 1, 20 per page, plus the school id. It carries no type or date filter
        // until a filter control is used.
        requestParam = ParameterHelper.getUidAndPageMap(1, 20);
        requestParam.put("schId", AppHelper.getInstance().getSchId());

        // The request starts before `mViewTipModule` exists below. Its callback reads that field,
        // and the answer is delivered later on this thread, after `init` has returned.
        requestData(1);
        Calendar calendar = Calendar.getInstance();

        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // `monthOfYear` counts from zero, hence the +1. Nothing is zero-padded, so the
                // fifth of March shows as year-3-5, unlike the yyyy-MM-dd text set below.
                beginDateText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int month, int day) {
                endDateText.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // Both fields start as today's date in zero-padded yyyy-MM-dd form, ready for a custom
        // search without using a picker.
        String nowDate = new DateTime().toString("yyyy-MM-dd");
        beginDateText.setText(nowDate);
        endDateText.setText(nowDate);

        // When the tip view's retry is used, page 1 is reloaded with the current `requestParam`.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });

        // Holding either posting permission is enough to show the publish button.
        if (getAppHelper().getPermissionList().contains("message:announcements:addmessage") || getAppHelper().getPermissionList().contains("message:announcements:addnotice")) {
            ViewUtils.visible(headerRightLayout);
        } else {
            ViewUtils.gone(headerRightLayout);
        }
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        ActivityNav.startNoticeAddActivity(mActivity);
    }

    @OnClick({R.id.notice_cb, R.id.announcement_cb, R.id.me_cb})
    public void onCheckBoxClicked(CheckBox checkBox) {
        // A CheckBox has already toggled when its click is handled, so `checked` is the new state.
        boolean checked = checkBox.isChecked();

        switch (checkBox.getId()) {
            case R.id.notice_cb:
                if (checked) {
                    // Adding only on check and removing one copy on uncheck keeps each code in the
                    // list at most once. Every change reloads from page 1 with the current dates.
                    typeArr.add("1");
                } else {
                    typeArr.remove("1");
                }
                requestDataByTypeAndDate(1);
                break;
            case R.id.announcement_cb:
                if (checked) {
                    typeArr.add("0");
                } else {
                    typeArr.remove("0");
                }
                requestDataByTypeAndDate(1);
                break;
            case R.id.me_cb:
                if (checked) {
                    typeArr.add("2");
                } else {
                    typeArr.remove("2");
                }
                requestDataByTypeAndDate(1);
                break;
        }
    }

    @OnClick({R.id.week_rb, R.id.month_rb, R.id.today_rb, R.id.custom_rb})
    public void onRadioButtonClicked(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();

        // Clicking an already checked radio button leaves it checked, so the preset periods
        // re-query and the custom button toggles its panel again.
        if (checked) {
            DateTime dateTime = new DateTime();
            String showStr = "yyyy-MM-dd";

            switch (radioButton.getId()) {
                case R.id.week_rb:
                    // In Joda-Time, day 1 of the week is Monday and day 7 is Sunday. Any weekday
                    // therefore gives the Monday-to-Sunday span containing today.
                    beginDate = dateTime.withDayOfWeek(1).toString(showStr);
                    endDate = dateTime.withDayOfWeek(7).toString(showStr);
                    requestDataByTypeAndDate(1);
                    outCustom();
                    break;
                case R.id.month_rb:
                    beginDate = dateTime.withDayOfMonth(1).toString(showStr);
                    // The maximum day-of-month value is the month's last day, so this gives 28,
                    // 29, 30 or 31 as fits.
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString(showStr);
                    requestDataByTypeAndDate(1);
                    outCustom();
                    break;
                case R.id.today_rb:
                    beginDate = dateTime.toString(showStr);
                    endDate = dateTime.toString(showStr);
                    requestDataByTypeAndDate(1);
                    outCustom();
                    break;
                case R.id.custom_rb:
                    // The custom button only opens or closes the date panel. The query runs from
                    // `customSearch`.
                    if (customLayout.getVisibility() == View.VISIBLE) {
                        outCustom();
                    } else {
                        inCustom();
                    }
                    break;
            }
        }
    }


    void inCustom() {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(customLayout, mMaskView);
        customLayout.startAnimation(animation);
    }

    /**
     * The visibility check makes this a no-op when the panel is already hidden, so the preset
     * buttons can call it unconditionally.
     */
    void outCustom() {
        if (customLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
            ViewUtils.gone(customLayout, mMaskView);
            customLayout.startAnimation(animation);
        }
    }

    @OnClick(R.id.search_btn)
    void searchByTitlte() {
        requestDataByTitle(1);
    }

    @OnClick(R.id.beginDate_text)
    void toDate() {
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        // Both pickers are shown under the same fragment tag.
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.endDate_text)
    void toTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.custom_search_btn)
    void customSearch() {
        // The dates are read back as displayed, either zero-padded (initial text) or unpadded
        // (picker output). The checked types still apply.
        beginDate = beginDateText.getText().toString();
        endDate = endDateText.getText().toString();
        requestDataByTypeAndDate(1);
        outCustom();
    }

    void initDataAdapter() {
        // The adapter is created once and kept; it always wraps the same `announcementInfos` list.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new NoticeListAdapter(mActivity, announcementInfos);
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InformAnnouncementInfo data = mDataQuickAdapter.getItem(position);
                // Tapping a row opens the detail screen with that row's item.
                ActivityNav.startNoticeDetailActivity(mActivity, data);
            }
        });
    }

    //编辑requestParam
    void requestDataByTypeAndDate(int pageIndex) {
        // The query is rebuilt from scratch, so an earlier title search is dropped. Type and dates
        // combine with each other but not with the title.
        requestParam = ParameterHelper.getUidAndPageMap(pageIndex, 20);
        requestParam.put("schId", AppHelper.getInstance().getSchId());
        requestParam.put("beginDate", beginDate);
        requestParam.put("endDate", endDate);
        requestParam.put("type", typeArr);

        requestData(pageIndex);
    }

    void requestDataByTitle(int pageIndex) {
        // A title search carries no type or date filter, and the typed text is sent as is, empty
        // included.
        requestParam = ParameterHelper.getUidAndPageMap(pageIndex, 20);
        requestParam.put("schId", AppHelper.getInstance().getSchId());
        requestParam.put("title", searchTitleEt.getText().toString());

        requestData(pageIndex);
    }

    void requestData(int pageIndex) {
        // Set before sending, so `notifyData` treats the answer as belonging to this page.
        mPageIndex = pageIndex;
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // "pageNo" is written into the shared map, so a later refresh that reuses the map
        // overwrites it with the new page.
        requestParam.put("pageNo", pageIndex);

        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(InformAnnouncementAppServerUrl.getINFORMANNOUNCEMENT(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // an answer without a result; HTTP error statuses go to onFailure
                if (response.body() == null || response.body().getResult() == null) {
                    mViewTipModule.showFailState();
                    hideRefreshBtn();
                    return;
                }
                // The result array is parsed as `InformAnnouncementInfo[]` and handed to
                // `notifyData`.
                List<InformAnnouncementInfo> documentInfos = JsonUtil.jsonToList(response.body().getResult().toString(), InformAnnouncementInfo[].class);
                mViewTipModule.showSuccessState();
                notifyData(documentInfos);
                hideRefreshBtn();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
            }
        });
    }

    void notifyData(List<InformAnnouncementInfo> resultList) {
        // Page 1 replaces the list and later pages append to it; an empty page leaves the list
        // unchanged beyond the clear on page 1.
        if (mPageIndex == 1) {
            announcementInfos.clear();
            announcementInfos.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            announcementInfos.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at " + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // Pulling at the top reloads page 1. Pulling at the bottom asks for the next page, for
        // example 2 becomes 3, keeping the last filter.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex = ++mPageIndex;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The refresh indicator is cleared 1000 ms after each answer or failure. The Handler is
        // bound to the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //cancel the Visual indication of a refresh
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the detail screen, the read flag is copied onto the first list item whose
        // id matches the returned item, and the list is redrawn.
        switch (requestCode) {
            case IntentRequestCode.REQUEST_NOTICE_LOOK:
                if (resultCode == RESULT_OK) {
                    InformAnnouncementInfo resultInfo = (InformAnnouncementInfo) data.getSerializableExtra("announcementInfo");
                    for (InformAnnouncementInfo announcementInfo :
                            announcementInfos) {
                        if (announcementInfo.id.equals(resultInfo.id)) {
                            announcementInfo.islooked = resultInfo.islooked;
                            break;
                        }
                    }
                    mDataQuickAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
