/*
 * Lists documents with state 1 in pages of 20 from the same endpoint the document list uses, with
 * pull-to-refresh paging and a detail screen on row tap. onCreate binds the views and calls init,
 * which wires the refresh, sets up the adapter over documentInfos and requests page 1. requestData
 * stores the page in mPageIndex. Its callback then either shows the rows, shows a no-data tip or
 * steps the page back. notifyData replaces the rows on page 1 and appends them on later pages.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentUnProcessListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_layout)
    RelativeLayout dataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;

    ViewTipModule mViewTipModule;
    /**
     * The page last asked for. onRefresh and requestData write it, and the callback reads it to
     * choose between replacing and appending.
     */
    int mPageIndex = 1;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.refresh_layout)
    SwipyRefreshLayout refreshLayout;






    public static final String DATEPICKER_TAG = "datepicker";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_unprocess_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("\u5ba1\u516c\u6587");

        init();
    }

    void init() {
        refreshLayout.setOnRefreshListener(this);
        initDataAdapter();

        requestData(mPageIndex);


        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);

            }
        });
    }

    DocumentListAdapter mDataQuickAdapter;


    void initDataAdapter() {
        // The adapter is made once over documentInfos, so later pages change that list in place.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new DocumentListAdapter(mActivity, documentInfos);
        }
        mDataListView.setAdapter(mDataQuickAdapter);


        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i is taken from the adapter, which reads the same documentInfos
                // list.
                DocumentInfo documentInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startDocumentDetailActivity(mActivity, documentInfo);
            }
        });

    }
    ArrayList<DocumentInfo> documentInfos = new ArrayList<>();

    void requestData(int pageIndex) {
        // The callback reads this field when the answer arrives, rather than this argument.
        mPageIndex = pageIndex;
        CommonService api = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> param = ParameterHelper.getUidAndPageMap(mPageIndex, 20);

        // state 1 is the only filter added to the map from ParameterHelper; no title or date range
        // is sent.
        param.put("state", 1);

        Call<com.galvavia.school.data.ResponseBody<JsonArray>> call = api.getArrayData(DocumentAppServerUrl.getRECEIVE(), param);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {

                // The result array is parsed into rows. This local list shadows the field that
                // notifyData fills.
                List<DocumentInfo> documentInfos = JsonUtil.jsonToList(response.body().getResult().toString(), DocumentInfo[].class);


                // Only an empty page 1 shows the no-data tip; an empty later page leaves the
                // current rows shown.
                if(documentInfos.size() > 0) {
                    notifyData(documentInfos);

                    mViewTipModule.showSuccessState();
                } else if (mPageIndex == 1) {
                    // The tip text comes from the no_doc_tip_text string resource. Rows from any
                    // earlier load stay in documentInfos.
                    mViewTipModule.showNoDataState(R.string.no_doc_tip_text);
                } else {
                    // An empty later page steps the index back, so the next pull asks for it again.
                    mPageIndex -= 1;
                }
                // The spinner is stopped in all three branches.
                hideRefreshBtn();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A failure on any page switches to the fail state. mPageIndex keeps the value
                // just asked for.
                System.out.println(t.getMessage());
                mViewTipModule.showFailState();
                hideRefreshBtn();
            }
        });
    }

    void notifyData(List<DocumentInfo> resultList) {

        // Page 1 clears the list before adding, so a top pull does not duplicate rows. Later pages
        // append after the rows already shown.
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

        // A top pull reloads page 1. A bottom pull asks for mPageIndex + 1, for example page 2
        // after the first load.
        if (direction == SwipyRefreshLayoutDirection.TOP) {

            mPageIndex = 1;
            requestData(mPageIndex);

        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {


            mPageIndex += 1;
            requestData(mPageIndex);

        }

    }

    /**
     * Stops the spinner one second after a response or a failure. The runnable already runs on the
     * main thread.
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
