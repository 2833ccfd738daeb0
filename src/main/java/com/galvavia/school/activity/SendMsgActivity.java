/*
 * Composes a text message to chosen members and sends it. Receivers come back from the
 * choose-person screen through onActivityResult, which adds new ones to memberIds, memberNames and
 * the grid adapter; tapping a grid cell takes that receiver out again through removeReceiver.
 * doSend reads the text and posts it with the current memberIds, so that list is the state shared
 * by choosing, removing and sending.
 */
package com.galvavia.school.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ContactAppCloudServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.IntentRequestCode;
import com.galvavia.school.util.DialogUtil;
import com.galvavia.school.util.ToastUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMsgActivity extends BaseActivity {

    @Bind(R.id.content_et)
    EditText contentEt;
    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;


    /**
     * Grid of chosen receivers; it starts empty and is filled only from onActivityResult.
     */
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;

    /**
     * Holds the last batch returned by the chooser and stays null until the first choice comes
     * back.
     */
    ArrayList<ChooseReceiverInfo>  chooseReceiverInfos;

    /**
     * memberIds, memberNames and the adapter are kept in step: entries are added together in
     * onActivityResult and removed together in removeReceiver.
     */
    List<String> memberIds = new ArrayList<>();
    List<String> memberNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_msg);
        ButterKnife.bind(this);


        setHeaderBackBtn();
        setHeaderTitle("发消息");
        setHeaderRightBtn("选择人员");

        init();
    }

    void init() {

        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ChooseReceiverInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final ChooseReceiverInfo item) {
                    // Each grid cell shows only the receiver's name.
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }
        selectedMemberList.setAdapter(mDataQuickAdapter);
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ChooseReceiverInfo item = mDataQuickAdapter.getItem(i);
               removeReceiver(item);
            }
        });


    }

    /**
     * Each list's remove(Object) drops its first equal entry; a receiver absent from
     * chooseReceiverInfos, such as one from an earlier batch, leaves that list unchanged.
     */
    void removeReceiver(ChooseReceiverInfo receiverInfo){
        chooseReceiverInfos.remove(receiverInfo);
        memberIds.remove(receiverInfo.id);
        memberNames.remove(receiverInfo.name);
        mDataQuickAdapter.remove(receiverInfo);
        mDataQuickAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.header_right_btn)
    void toChoosePerson() {
        ActivityNav.startChoosePersonActivity(mActivity);
    }

    @OnClick(R.id.send_btn)
    void doSend() {

        // The text is sent as typed, without trimming.
        String contentStr = contentEt.getText().toString();

        final Dialog dialog = DialogUtil.getLoading(mActivity);

        // Messages go through the cloud service instance, not the school one, with the uid map
        // from ParameterHelper plus memberIds, the text and the group ids.
        CommonService apiService = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        requestParam.put("memberIds", memberIds);
        requestParam.put("message", contentStr);
        requestParam.put("groupIds", new String[]{"1111"});


        Call<ResponseBody<JsonObject>> call = apiService.getObjData(ContactAppCloudServerUrl.CREATE_MULTIPLE_ROOM, requestParam);

        // Both outcomes close the loading dialog. A refusal (999) shows the server's message and
        // keeps the screen; any other response closes it with the success toast. A failure, an
        // HTTP error status among them, shows the error toast and keeps the screen.
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                dialog.dismiss();
                if (ToastUtils.showRefusal(mActivity, response.body())) {
                    return;
                }
                finish();
                ToastUtils.show(mActivity, "发送成功！");
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CHOOSE_PERSON with RESULT_OK carries the picked receivers under "choosePersons". Those not
        // chosen yet are appended to the ids, the names and the grid, so picking again adds to
        // the earlier choice, while chooseReceiverInfos is replaced by the new batch.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {

            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");

            // Example: a first pick of A and B gives ids [A, B]; a second pick of B and C skips B
            // and gives ids [A, B, C] and grid A, B, C, while chooseReceiverInfos holds only B and
            // C.
            for (ChooseReceiverInfo chooseReceiverInfo : chooseReceiverInfos) {
                if (memberIds.contains(chooseReceiverInfo.id)) {
                    continue;
                }
                memberIds.add(chooseReceiverInfo.id);
                memberNames.add(chooseReceiverInfo.name);
                mDataQuickAdapter.add(chooseReceiverInfo);
            }

            mDataQuickAdapter.notifyDataSetChanged();


        }
    }

}
