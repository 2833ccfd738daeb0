/*
 * Shows one received document: its title comes from the "docDetail" intent extra, while the
 * previous handler's name and opinion, the body page shown in the WebView, and the attachment list
 * come from a detail request. onCreate binds the views and calls init, which configures the
 * WebView, starts requestDetail and attaches the check-record adapter. requestDetail's success
 * callback starts requestCheckList, so the check records are fetched only after the detail
 * succeeds. The header button and dispose button pass the same documentInfo object to the next
 * screens, so the file list sees the server's attachments only after the detail response has
 * arrived.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.DocumentCheckInfo;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DocumentAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ToastUtils;
import com.galvavia.school.util.ViewUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公文查阅详情
 */
public class DocumentDetailActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.before_process_person_text)
    TextView beforeProcessPersonText;
    @Bind(R.id.before_process_content_text)
    TextView beforeProcessContentText;
    @Bind(R.id.detail_web_view)
    WebView detailWebView;
    @Bind(R.id.data_list_view)
    ListView dataListView;
    @Bind(R.id.dispose_btn)
    TextView disposeBtn;

    /**
     * Read from the intent in init; requestDetail later overwrites its accessory field, and both
     * navigation methods pass this same object on.
     */
    DocumentInfo documentInfo;
    /**
     * Created once in init and filled only by requestCheckList's success callback.
     */
    QuickAdapter<DocumentCheckInfo> mDataQuickAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_detail);
        // Must run before init, which uses every bound view.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("公文详情");
        setHeaderRightBtn(R.mipmap.doc_files_ico, 0, 0, ViewUtils.dp2px(mActivity,10), 0);

        init();
    }

    /**
     * Until requestDetail succeeds, the accessory list passed here is whatever the intent extra
     * carried.
     */
    @OnClick(R.id.header_right_btn) void toFileList() {
        ActivityNav.startDocumentFileActivity(mActivity, documentInfo);
    }
    @OnClick(R.id.dispose_btn) void toDispose() {
        ActivityNav.startDocumentDisposeActivity(mActivity, documentInfo);
    }

    void init() {
        // A missing extra leaves documentInfo null, and the next line would then throw.
        documentInfo = (DocumentInfo) getIntent().getSerializableExtra("docDetail");
        titleText.setText(documentInfo.title);
        detailWebView.setVerticalScrollbarOverlay(true);
        detailWebView.setWebViewClient(new DIYWebViewClient());
        WebSettings webSet = detailWebView.getSettings();
        // Wide viewport plus overview mode lets the page lay out at its own width and then scale
        // down to fit the screen.
        webSet.setUseWideViewPort(true);
        webSet.setJavaScriptEnabled(true);
        webSet.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSet.setBuiltInZoomControls(true);
        webSet.setDisplayZoomControls(false);  // 不显示缩放按钮
        webSet.setSupportZoom(true); // 支持缩放
        // The request starts before the adapter exists below; Retrofit on Android delivers enqueue
        // callbacks on the main thread after init returns, so requestCheckList finds the adapter
        // already attached.
        requestDetail();

        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<DocumentCheckInfo>(mActivity, R.layout.document_check_list_item) {
                @Override protected void convert(BaseAdapterHelper helper, DocumentCheckInfo item) {
                    helper.setText(R.id.name_text, item.check_emp.name);
                    helper.setText(R.id.content_text, item.opinion);
                    helper.setText(R.id.time_text, item.checkDate);
                }
            };
        }
        dataListView.setAdapter(mDataQuickAdapter);

        // State 0 hides the dispose button; any other state shows it.
        if (documentInfo.state == 0) ViewUtils.gone(disposeBtn);
        else ViewUtils.visible(disposeBtn);
    }

    // 明细
    void requestDetail() {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        // Both the document id and its check id identify which received record to fetch.
        requestParam.put("id", documentInfo.id);
        requestParam.put("checkId", documentInfo.checkId);
        Call<ResponseBody<JsonObject>> call = apiService.getObjData(
                DocumentAppServerUrl.getRECEIVEDETAIL(), requestParam);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call,
                                   Response<ResponseBody<JsonObject>> response) {

                DocumentInfo _documentInfo = JsonUtil.toBean(
                        response.body().getResult().toString(), DocumentInfo.class);
                beforeProcessPersonText.setText(_documentInfo.pName);
                beforeProcessContentText.setText(_documentInfo.opinion);
                detailWebView.loadUrl(_documentInfo.contributions);
                // Only the attachments are copied back; title, state and ids keep the values from
                // the intent extra.
                documentInfo.accessory = _documentInfo.accessory;
                // Chaining here means a failed detail request shows an error toast and leaves the
                // check list empty.
                requestCheckList();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtils.showError(mActivity);
            }
        });

    }
    void requestCheckList() {
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        requestParam.put("id", documentInfo.id);
        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(
                DocumentAppServerUrl.getRECEIVEDETAIL_CHECKLIST(), requestParam);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call,
                                   Response<ResponseBody<JsonArray>> response) {
                // The JSON array is parsed through the array class into a list.
                List<DocumentCheckInfo> checkInfoList = JsonUtil.jsonToList(
                        response.body().getResult().toString(), DocumentCheckInfo[].class);
                // addAll appends, so each successful detail response adds its records after those
                // already shown.
                mDataQuickAdapter.addAll(checkInfoList);
                mDataQuickAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                System.out.println(t.getMessage());
                ToastUtils.showError(mActivity);
            }
        });

    }


    //WebViewClient主要帮助WebView处理各种通知、请求事件的
    private class DIYWebViewClient extends WebViewClient {
        /**
         * Every link is loaded in this same WebView; returning true keeps the WebView from
         * handling the URL itself.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            // 如果返回值为true,表示本应用处理url；如果返回值为false,则交给webview处理
            return true;
        }
    }
}
