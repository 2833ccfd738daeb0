/*
 * Lets the user act on a received document: enter an opinion, switch between two modes, pick
 * colleagues and one attachment, toggle the send-message flag, and submit. init reads the
 * "docDetail" extra and fills a list with saved opinions from CheckHistoryDao; tapping one copies
 * it into the input. Colleague and file picks return through onActivityResult into
 * chooseReceiverInfos and files, while the buttons and checkbox set operating and flag. toSubmit
 * reads all of this shared state, saves the opinion to history, posts it with the document's ids
 * and closes the screen on success.
 */
package com.galvavia.school.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.CheckHistoryInfo;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.bean.OfficeFileInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.dao.CheckHistoryDao;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DocumentAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.IntentRequestCode;
import com.galvavia.school.util.DialogUtil;
import com.galvavia.school.util.File2Code;
import com.galvavia.school.util.GetFileUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ToastUtils;
import com.galvavia.school.util.ViewUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公文处理
 */
public class DocumentDisposeActivity extends BaseActivity {
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.choose_accessory_text)
    TextView chooseAccessoryText;
    @Bind(R.id.dispose_text)
    EditText disposeText;
    @Bind(R.id.data_list_view)
    ListView dataListView;
    @Bind(R.id.choose_person_layout)
    LinearLayout choosePersonLayout;
    DocumentInfo documentInfo;
    QuickAdapter<CheckHistoryInfo> historyInfoQuickAdapter;
    CheckHistoryDao checkHistoryDao;
    /**
     * Replaced as a whole on each colleague pick, not merged, so only the latest selection is
     * sent.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * Holds at most one attachment, because a new pick clears it before adding.
     */
    List<OfficeFileInfo> files = new ArrayList<>();
    /**
     * "1" is set by the left button and "2" by the right button and by default; modes "2" and "3"
     * require chosen receivers in toSubmit.
     */
    String operating = "2";
    /**
     * "1" when the send-message checkbox is checked, otherwise "0".
     */
    String flag = "0";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_dispose);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("处理");
        init();
    }

    void init() {
        documentInfo = (DocumentInfo) getIntent().getSerializableExtra("docDetail");
        // Each row shows only the saved opinion text.
        if (historyInfoQuickAdapter == null)
            historyInfoQuickAdapter = new QuickAdapter<CheckHistoryInfo>(mActivity, R.layout.check_history_list_item) {
                @Override protected void convert(BaseAdapterHelper helper, CheckHistoryInfo item) {
                    helper.setText(R.id.content_text, item.getContent());
                }
            };

        dataListView.setAdapter(historyInfoQuickAdapter);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckHistoryInfo checkHistoryInfo = historyInfoQuickAdapter.getItem(position);
                String content = checkHistoryInfo.getContent();
                disposeText.setText(content);
                // Places the cursor after the copied text so the user can keep typing at the end.
                disposeText.setSelection(content.length());
            }
        });
        checkHistoryDao = new CheckHistoryDao(mActivity);
        // Past opinions come from local storage, not the server, so they appear without any
        // network request.
        List<CheckHistoryInfo> checkHistoryInfos = checkHistoryDao.getRecentListFive();
        historyInfoQuickAdapter.addAll(checkHistoryInfos);
        historyInfoQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.choose_person_btn) void choosePerson() {
        ActivityNav.startChooseCollleagueActivity(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CHOOSE_PERSON carries the picked colleagues under "choosePersons".
        // REQUEST_CHOOSE_MORE_FILES carries a file Uri.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON) {
            if (resultCode == RESULT_OK) {
                chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
                // The field is checked because the result can arrive while the view is not bound.
                if (choosePeopleText != null) {
                    int len = chooseReceiverInfos.size();
                    // At most six names are shown, separated by commas; with eight picks the label
                    // shows the first six, but all eight are still submitted.
                    len = len > 6 ? 6 : len;
                    StringBuilder choosePersonSb = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        choosePersonSb.append(chooseReceiverInfos.get(i).name);
                        if (i < len - 1) choosePersonSb.append(",");
                    }
                    choosePeopleText.setText(choosePersonSb.toString());
                }

            }
        } else if (requestCode == IntentRequestCode.REQUEST_CHOOSE_MORE_FILES) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                try {
                    OfficeFileInfo fileInfo = new OfficeFileInfo();
                    // The picked file is read as Base64 for upload. Any exception keeps the
                    // previous selection, because the list is cleared only after encoding
                    // succeeds, and says the file could not be read.
                    File file = new File(GetFileUtil.getPath(mActivity, uri));
                    String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                    System.out.println(base64);
                    fileInfo.setStreamByte(base64);
                    fileInfo.setFileName(file.getName());
                    files.clear();
                    files.add(fileInfo);
                    // Shows only the file name; the Base64 content waits in files until submit.
                    chooseAccessoryText.setText(file.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(mActivity, "附件读取失败");
                }
                System.out.println();
            }
        }
    }

    @OnClick(R.id.choose_accessory_text) void chooseAccessory() {
        // Any MIME type is allowed, limited to content that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "选择附件"), IntentRequestCode.REQUEST_CHOOSE_MORE_FILES);
    }

    @OnClick(R.id.btnCenterLeft) void toCenterLeft() {
        operating = "1";
        // Hiding the person row means submit no longer asks for receivers in this mode, though any
        // earlier picks are still sent.
        ViewUtils.gone(choosePersonLayout);
    }

    @OnClick(R.id.btnCenterRight) void toCenterRight() {
        operating = "2";
        ViewUtils.visible(choosePersonLayout);
    }

    @OnClick(R.id.isSendMsg) public void onCheckBoxClicked(CheckBox checkBox) {
        boolean checked = checkBox.isChecked();
        if (checked) {
            flag = "1";
        } else {
            flag = "0";
        }
    }

    @OnClick(R.id.submit_btn) void toSubmit() {
        String disposeStr = disposeText.getText().toString();
        // A blank opinion stops the submit before anything is saved or sent.
        if (MyTextUtils.isBlank(disposeStr)) {
            ToastUtils.show(mActivity, "请输入批示");
            return;
        }
        // Modes "2" and "3" each need at least one receiver; with none, a toast asks for one and
        // nothing is sent.
        if ("2".equals(operating)) {
            if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                ToastUtils.show(mActivity, "请选择转办人员");
                return;
            }
            System.out.println("=============");
        }
        if ("3".equals(operating)) {
            if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                ToastUtils.show(mActivity, "请选择转办人员");
                return;
            }
            System.out.println("=============");
        }
        // The opinion is saved before the request, so it is kept for reuse even if the submit then
        // fails.
        CheckHistoryInfo checkHistoryInfo = new CheckHistoryInfo();
        checkHistoryInfo.setContent(disposeStr);
        checkHistoryInfo.setTime(System.currentTimeMillis());
        checkHistoryDao.add(checkHistoryInfo);
        // The loading dialog is dismissed in both callbacks.
        final Dialog dialog = DialogUtil.getLoading(mActivity);
        // 网络请求
        CommonService apiService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Starts from the uid and school id map, then adds the document's fields.
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        // "sw_id" carries the document id while "id" carries its check id.
        requestParam.put("sw_id", documentInfo.id);
        requestParam.put("id", documentInfo.checkId);
        requestParam.put("operating", operating);
        requestParam.put("opinion", disposeStr);
        requestParam.put("reviewer_ids", chooseReceiverInfos);
        requestParam.put("accessory", files);
        requestParam.put("flag", flag);

        Call<ResponseBody<JsonObject>> call = apiService.getObjData(DocumentAppServerUrl.getRECEIVESAVE(), requestParam);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A refusal (999) shows the server's message and, like onFailure, keeps the screen.
                dialog.dismiss();
                if (ToastUtils.showRefusal(mActivity, response.body())) {
                    return;
                }
                ToastUtils.show(mActivity, "操作成功");
                // Only a response that showRefusal does not flag closes the screen.
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                ToastUtils.show(mActivity, "操作失败");
                dialog.dismiss();
            }
        });
    }
}
