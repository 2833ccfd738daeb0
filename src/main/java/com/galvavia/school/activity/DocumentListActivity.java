/*
 * Lists documents fetched from the server in pages of 20, filtered by a title search and a date
 * range, and opens a detail screen for a tapped row. onCreate binds the views and calls init,
 * which wires the swipe refresh, sets up the adapter over the shared documentInfos list, sends the
 * first request and prepares two date pickers. Range buttons, the custom search and swipes all
 * funnel into requestData, which records the page in mPageIndex. Its callback uses that field both
 * to drop stale answers and, through notifyData, to choose between replacing and appending rows.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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
import com.galvavia.school.adapter.DocumentListAdapter;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DocumentAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.galvavia.school.util.ViewUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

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

    /**
     * Switches the screen between success and fail states over dataLayout; its callback reloads
     * page 1.
     */
    ViewTipModule mViewTipModule;
    /**
     * The page last asked for, starting at 1. Page 1 replaces the list, and higher pages append to
     * it.
     */
    int mPageIndex = 1;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;





    /**
     * The range sent with each request. Both stay null until a range button or the custom search
     * sets them, so the first request in init carries them as null.
     */
    String beginDate;
    String endDate;

    /**
     * There are two pickers, one per date field, and each writes only its own TextView.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    public static final String DATEPICKER_TAG = "datepicker";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("\u516c\u6587\u5904\u7406");

        init();
    }

    void init() {
        refreshLayout.setOnRefreshListener(this);
        initDataAdapter();

        requestData(mPageIndex);


        final Calendar calendar = Calendar.getInstance();

        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear counts from 0, hence the +1. The text has no leading zeros: month
                // index 2 and day 5 are written as 3-5, unlike the yyyy-MM-dd form set below,
                // which gives 03-05.
                beginDateText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                endDateText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // Both fields start at today's date in yyyy-MM-dd, which is what customSearch sends if
        // neither picker is used.
        DateTime dateTime = new DateTime();
        String pattern = "yyyy-MM-dd";
        beginDateText.setText(dateTime.toString(pattern));
        endDateText.setText(dateTime.toString(pattern));


        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);

            }
        });
    }

    /**
     * Clicks on a button that is already checked also land here, since isChecked is true after any
     * click. For custom_rb this toggles the panel open and shut.
     */
    @OnClick({R.id.week_rb, R.id.month_rb, R.id.today_rb, R.id.custom_rb})
    public void onRadioButtonClicked(RadioButton radioButton) {
        // Is the button now checked?
        boolean checked = radioButton.isChecked();

        // Check which radio button was clicked
        if (checked) {

            DateTime dateTime = new DateTime();
            String pattern = "yyyy-MM-dd";
            switch (radioButton.getId()) {
                case R.id.today_rb:

                    beginDate = dateTime.toString(pattern);
                    endDate = dateTime.toString(pattern);
                    requestData(1);

                    outCustom();

                    break;
                case R.id.week_rb:
                    // Joda numbers the days of the week from 1 for Monday to 7 for Sunday, so a
                    // Wednesday gives the Monday before it and the Sunday after it, within the
                    // same week.
                    beginDate = dateTime.withDayOfWeek(1).toString(pattern);
                    endDate = dateTime.withDayOfWeek(7).toString(pattern);
                    requestData(1);
                    outCustom();
                    break;
                case R.id.month_rb:

                    beginDate = dateTime.withDayOfMonth(1).toString(pattern);
                    // withMaximumValue gives the month's last day, for example 28 in February of a
                    // common year and 29 in a leap year.
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString(pattern);
                    requestData(1);

                    outCustom();

                    break;


                case R.id.custom_rb:

                    // The custom button sends no query; it only shows or hides the panel, and
                    // customSearch sends the request.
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

        Animation topMenuInAnimation = AnimationUtils.loadAnimation(mActivity,
                R.anim.menu_slide_in);
        // The panel and the mask are shown together before the slide-in starts.
        ViewUtils.visible(customLayout, mMaskView);
        customLayout.startAnimation(topMenuInAnimation);
    }

    void outCustom() {

        // Hiding only when the panel is visible keeps repeated calls from the range buttons from
        // replaying the slide-out.
        if (customLayout.getVisibility() == View.VISIBLE) {

            Animation topMenuOutAnimation = AnimationUtils.loadAnimation(mActivity,
                    R.anim.menu_slide_out);
            ViewUtils.gone(customLayout, mMaskView);
            customLayout.startAnimation(topMenuOutAnimation);
        }
    }

    @OnClick(R.id.beginDate_text)
    void toDate() {
        datePickerDialog.setVibrate(false);
        // Both pickers are set up again with the same options on each open, and they share one
        // fragment tag.
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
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
        // The dates typed into the two fields become the range. The search restarts at page 1, so
        // notifyData replaces the list.
        beginDate = beginDateText.getText().toString();
        endDate = endDateText.getText().toString();
        requestData(1);
        outCustom();
    }


    DocumentListAdapter mDataQuickAdapter;


    void initDataAdapter() {
        // The adapter is made once over documentInfos, so notifyData changes that list in place
        // and calls notifyDataSetChanged instead of setting a new adapter.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new DocumentListAdapter(mActivity, documentInfos);
        }
        mDataListView.setAdapter(mDataQuickAdapter);


        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i is taken straight from the adapter, which reads the same
                // documentInfos list.
                DocumentInfo documentInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startDocumentDetailActivity(mActivity, documentInfo);
            }
        });

    }
    ArrayList<DocumentInfo> documentInfos = new ArrayList<>();

    void requestData(int pageIndex) {
        // Recording the page before the call lets the callback compare it with the page this
        // request was made for.
        mPageIndex = pageIndex;
        CommonService api = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> param = ParameterHelper.getUidAndPageMap(mPageIndex, 20);

        param.put("beginDate", beginDate);

        param.put("endDate", endDate);
        // The title filter is read from the search field at call time, so every reload, swipes
        // included, applies whatever text the field holds.
        param.put("title", searchTitleEt.getText().toString());

        Call<com.galvavia.school.data.ResponseBody<JsonArray>> call = api.getArrayData(DocumentAppServerUrl.getRECEIVE(), param);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A late answer for a page no longer asked for (a newer pull or filter) is dropped.
                if (pageIndex != mPageIndex) return;

        // The result array is parsed into DocumentInfo rows. This local list shadows the field of
        // the same name, which notifyData fills.
        List<DocumentInfo> documentInfos = JsonUtil.jsonToList(response.body().getResult().toString(), DocumentInfo[].class);
                // An empty later page steps the index back, so the next pull asks for it again.
                if (documentInfos.isEmpty() && mPageIndex > 1) mPageIndex -= 1;

                // An empty page 1 still reaches notifyData and clears the list, so the success
                // state shows with no rows.
                notifyData(documentInfos);

                mViewTipModule.showSuccessState();
                hideRefreshBtn();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Failures for a superseded page are ignored, in the same way as late answers.
                if (pageIndex != mPageIndex) return;
                System.out.println(t.getMessage());
                mViewTipModule.showFailState();
                hideRefreshBtn();
            }
        });
    }

    void notifyData(List<DocumentInfo> resultList) {

        if (mPageIndex == 1) {
            documentInfos.clear();
            documentInfos.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            documentInfos.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        // A pull from the top restarts at page 1. A pull from the bottom asks for the next page,
        // for example page 3 after page 2.
        if (direction == SwipyRefreshLayoutDirection.TOP) {

            mPageIndex = 1;
            requestData(mPageIndex);

        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {


            mPageIndex += 1;
            requestData(mPageIndex);

        }

    }

    /**
     * Stops the spinner one second after a response or a failure. The Handler is created on the
     * main thread, so the runnable already runs there.
     */
    void hideRefreshBtn() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        }, 1000);

    }


}
