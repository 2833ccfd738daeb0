/*
 * Lists notices for the user's school page by page and lets the user open one or, with a
 * permission, add one. init builds the shared requestParam map once; requestData reuses it,
 * changing only pageNo, and its callback either replaces or extends announcementInfos through
 * notifyData, or shows an empty or failure state through mViewTipModule. mPageIndex is shared by
 * onRefresh, the retry callback and the response handler, and it decides whether results replace
 * or append. When a detail screen returns, onActivityResult copies its read flag back onto the
 * matching row.
 */
package com.galvavia.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeUnLockListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {


    @Bind(R.id.data_layout)
    RelativeLayout dataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    @Bind(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;


    NoticeListAdapter mDataQuickAdapter;
    /**
     * Built in init after the first request is enqueued; Retrofit on Android delivers callbacks on
     * the main thread, which is busy in onCreate until init returns, so the first answer always
     * finds it set.
     */
    ViewTipModule mViewTipModule;

    /**
     * Page last requested, stepped back when a later page comes back empty. A value of 1 means
     * incoming results replace the list rather than extend it.
     */
    int mPageIndex = 1;

    /**
     * Rows shown by the list; notifyData and onActivityResult change this list in place and never
     * assign a new one.
     */
    ArrayList<InformAnnouncementInfo> announcementInfos = new ArrayList<>();


    /**
     * Query sent with every page request; init replaces it with the map from ParameterHelper, and
     * requestData writes pageNo into it before each call.
     */
    Map<String, Object> requestParam = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_unlook_list);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("通知公告");
        setHeaderRightBtn("发布");

        init();
    }

    void init() {

        refreshLayout.setOnRefreshListener(this);

        initDataAdapter();

        // The school id and a state of 0 are added to the user and paging entries; they stay the
        // same for every later page.
        requestParam = ParameterHelper.getUidAndPageMap(1, 20);
        requestParam.put("schId", AppHelper.getInstance().getSchId());
        requestParam.put("state", 0);


        // mPageIndex already starts at 1, so this first answer replaces the empty list.
        requestData(1);


        // Retry from the tip view always requests page 1, and its answer replaces the list.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                mPageIndex = 1;
                requestData(mPageIndex);
            }
        });

        // The add button is shown if the permission list holds either of the two permission
        // strings, and hidden only when it holds neither.
        if (!getAppHelper().getPermissionList().contains("message:announcements:addmessage") && !getAppHelper().getPermissionList().contains("message:announcements:addnotice")) {
            ViewUtils.gone(headerRightLayout);
        } else {
            ViewUtils.visible(headerRightLayout);
        }
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        ActivityNav.startNoticeAddActivity(mActivity);
    }


    void initDataAdapter() {

        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new NoticeListAdapter(mActivity, announcementInfos);
        }

        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InformAnnouncementInfo item = mDataQuickAdapter.getItem(i);
                ActivityNav.startNoticeDetailActivity(mActivity, item);
            }
        });
    }


    /**
     * An answer is matched to a page through mPageIndex as it stands when the answer arrives, not
     * through pageIndex; each caller here sets mPageIndex to the value it passes.
     */
    void requestData(int pageIndex) {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        requestParam.put("pageNo", pageIndex);

        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(InformAnnouncementAppServerUrl.getINFORMANNOUNCEMENT(), requestParam);

        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<InformAnnouncementInfo> documentInfos = JsonUtil.jsonToList(response.body().getResult().toString(), InformAnnouncementInfo[].class);
                // Only an empty page 1 switches to the no-data tip; an empty later page leaves the
                // current list shown and is asked for again by the next bottom pull.
                if (documentInfos.size() > 0) {
                    mViewTipModule.showSuccessState();
                    notifyData(documentInfos);
                } else if (mPageIndex == 1) {
                    mViewTipModule.showNoDataState(R.string.no_notice_tip_text);
                } else {
                    // Example: with mPageIndex 3 and an empty answer it returns to 2, so the next
                    // bottom pull asks for page 3 again.
                    mPageIndex--;
                }

                // Every answer, empty or not, ends with hideRefreshBtn, as does every failure, so
                // the spinner does not stay on.
                hideRefreshBtn();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A failure on any page, not only page 1, switches the view to the fail state.
                mViewTipModule.showFailState();
                hideRefreshBtn();
            }
        });
    }

    void notifyData(List<InformAnnouncementInfo> resultList) {

        // Page 1 clears before adding, so a top pull or retry leaves exactly the new rows; later
        // pages append. Example: 20 rows from page 1 plus 5 from page 2 give 25.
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
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        // A top pull restarts at page 1, a bottom pull asks for the next page, and any other
        // direction requests nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }


    /**
     * 隐藏刷新按钮
     */

    void hideRefreshBtn() {
        // The spinner is cleared one second after the answer; new Handler() binds to the calling
        // thread's looper, and runOnUiThread makes sure setRefreshing runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        }, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("执行了22222。。。。。");
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_NOTICE_LOOK with RESULT_OK is handled. The returned item's islooked flag is copied
        // onto the listed item that has the same id.
        if (requestCode == IntentRequestCode.REQUEST_NOTICE_LOOK && resultCode == RESULT_OK) {

            InformAnnouncementInfo resultInfo = (InformAnnouncementInfo) data.getSerializableExtra("announcementInfo");

            // Ids are compared with equals and the loop stops at the first match; if none matches,
            // no row changes but the list is still redrawn.
            for (InformAnnouncementInfo announcementInfo : announcementInfos) {
                if (announcementInfo.id.equals(resultInfo.id)) {
                    announcementInfo.islooked = resultInfo.islooked;
                    break;
                }
            }
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }


}
