/*
 * Shows the user's qun list next to an expandable list of one qun's groups and members, and
 * collects the picked people in chooseReceiverInfos, which the confirm button returns to the
 * calling activity. The qun list is fetched once at start. Each qun's groups are fetched on demand
 * and cached by qun id in mQunOfMemberInfos, so opening that qun again reuses them. Picks come
 * from a qun row's add button (all of its members), a whole group, or a single member. Every pick
 * goes through addReceiver, which skips a person who is already in the list.
 */
package com.galvavia.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.adapter.ChooseQunMemberAdapter;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.ColleagueGroupInfo;
import com.galvavia.school.bean.QunGroupInfo;
import com.galvavia.school.bean.QunInfo;
import com.galvavia.school.bean.QunMemberInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.service.ContactService;
import com.galvavia.school.data.url.ContactAppCloudServerUrl;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ToastUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoosePersonActivity extends BaseActivity {

    @Bind(R.id.member_list_view)
    ExpandableListView memberListView;
    @Bind(R.id.qun_layout)
    LinearLayout qunLayout;
    @Bind(R.id.colleague_layout)
    LinearLayout colleagueLayout;
    @Bind(R.id.qun_data_list)
    ListView qunDataList;

    /**
     * Picked receivers in the order they were added; this is the list that toAdd hands back to the
     * caller.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();

    List<ColleagueGroupInfo> mAllColleagueGroupInfos = new ArrayList<ColleagueGroupInfo>();

    /**
     * Cache of fetched groups keyed by qun id, filled by requestMemberData and read before each
     * fetch so a qun is requested only while it has no groups.
     */
    Map<String,List<QunGroupInfo>> mQunOfMemberInfos = new HashMap<String,List<QunGroupInfo>>();//群成员

    /**
     * Groups of the qun currently shown; notifyMemeberData refills this same list in place.
     */
    List<QunGroupInfo> mQunMemberInfos = new ArrayList<QunGroupInfo>();
    /**
     * Holds the groups from the most recent member reply only, replaced on each one.
     */
    List<QunGroupInfo> mAllQunMemberInfos = new ArrayList<QunGroupInfo>();

    ChooseQunMemberAdapter mQunMemberDataAdapter;//群成员Adapter

    QuickAdapter<QunInfo> mQunInfoQuickAdapter;//群数据adapter
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;
    /**
     * Ids of the quns and groups that picks were made from; the ids are only added here.
     */
    Set<String> qunIdSet = new HashSet<String>();

    /**
     * ButterKnife.bind must run after setContentView, because the bound views are looked up in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooose_person);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("选择人员");
        setHeaderRightBtn("确认");

        init();

    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        if (chooseReceiverInfos.size() == 0) {
            ToastUtils.show(mActivity, "请选择接收人");
        } else if (chooseReceiverInfos.size() > 0) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("choosePersons", chooseReceiverInfos);
            setResult(RESULT_OK, resultIntent);
            finish();

        }
    }

    /**
     * requestQunData only enqueues a call. Its reply arrives after init returns, so
     * mQunMemberDataAdapter already exists when the reply leads to requestMemberData and
     * notifyMemeberData.
     */
    void init() {

        initQunDataAdapter();
        requestQunData();
        initMemberDataAdapter();

    }

    void requestData() {

    }

    void initQunDataAdapter() {
        // Builds the adapter only once, so calling this method again keeps the same adapter and
        // its rows.
        if (mQunInfoQuickAdapter == null) {
            mQunInfoQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.choose_qun_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final QunInfo item) {
                    helper.setText(R.id.qun_name_text, item.name);
                    // The selected row, set by checkGroup, gets a white background; the others get
                    // gray_f3.
                    if(item.isSelected){
                        helper.setBackgroundColor(R.id.group_layout,getResources().getColor(R.color.white));
                    }else{
                        helper.setBackgroundColor(R.id.group_layout,getResources().getColor(R.color.gray_f3));
                    }

                    ImageView addBtn = helper.getView(R.id.add_btn);
                    if(item.isChecked){
                        addBtn.setImageResource(R.mipmap.choosed);
                    }else{
                        addBtn.setImageResource(R.mipmap.unchoose);
                    }
                    // A new listener is attached on every bind, so it always refers to the item
                    // now shown in this row.
                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The add button only ever marks the qun as checked; nothing here
                            // unchecks it.
                            item.isChecked =true;
                            notifyDataSetChanged();

                            final ChooseReceiverInfo qunReceiverInfo = new ChooseReceiverInfo();
                            qunReceiverInfo.id = item.id;
                            qunReceiverInfo.classify = ChooseReceiverInfo.QUN;
                            qunReceiverInfo.type = ChooseReceiverInfo.QUN;
                            qunReceiverInfo.name = item.name;
                            // The qun row itself is not added to chooseReceiverInfos; only its
                            // members are.
                            qunIdSet.add(item.id);
                            List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(item.id);
                            // If the groups are cached, members are picked at once. Otherwise they
                            // are fetched first and the same picking runs in the callback.
                            if(qunGroupInfos!=null&&qunGroupInfos.size()>0){
                                List<ChooseReceiverInfo> childReceivers = new ArrayList<ChooseReceiverInfo>();
                                int len = qunGroupInfos.size();
                                for(int i = 0;i<len;i++){
                                    QunGroupInfo groupInfo = qunGroupInfos.get(i);
                                    groupInfo.isChecked = true;
                                    List<QunMemberInfo> colleagues = groupInfo.listPerson;
                                    if(colleagues!=null){
                                        int jlen = colleagues.size();
                                        for(int j = 0;j<jlen;j++){
                                            QunMemberInfo qunMemberInfo = colleagues.get(j);
                                            ChooseReceiverInfo childReceiverInfo = new ChooseReceiverInfo();
                                            childReceiverInfo.id = qunMemberInfo.personId;
                                            childReceiverInfo.classify = ChooseReceiverInfo.QUN;
                                            childReceiverInfo.type = ChooseReceiverInfo.QUN_CHILD_NAME;
                                            childReceiverInfo.name = qunMemberInfo.name;
                                            // parentIndex is the group's position in this qun's
                                            // group list. For example, a member of the third group
                                            // gets 2.
                                            childReceiverInfo.parentIndex = i;
                                            childReceivers.add(childReceiverInfo);
                                            qunMemberInfo.isCheck = true;
                                        }
                                    }
                                }
                                // The HashSet removes duplicates by ChooseReceiverInfo's equals
                                // and hashCode, so a person who is in two groups is kept once. The
                                // list order after this is not the group order.
                                Set<ChooseReceiverInfo> temp = new HashSet<ChooseReceiverInfo>();
                                temp.addAll(childReceivers);
                                List<ChooseReceiverInfo> distictChildReceivers = new ArrayList<ChooseReceiverInfo>();
                                distictChildReceivers.addAll(temp);
                                addGroupReceiver(qunReceiverInfo,distictChildReceivers);
                                mQunMemberDataAdapter.notifyDataSetChanged();
                            }else{
                                // requestMemberData also shows this qun's groups in the member
                                // list. It puts them in the cache before calling back, so the get
                                // below finds them.
                                requestMemberData(item.id, new OnQunClickLister() {
                                    @Override
                                    public void onClidk() {
                                        List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(item.id);
                                        if(qunGroupInfos!=null&&qunGroupInfos.size()>0){
                                            List<ChooseReceiverInfo> childReceivers = new ArrayList<ChooseReceiverInfo>();
                                            int len = qunGroupInfos.size();
                                            for(int i = 0;i<len;i++){
                                                QunGroupInfo groupInfo = qunGroupInfos.get(i);
                                                groupInfo.isChecked = true;
                                                List<QunMemberInfo> colleagues = groupInfo.listPerson;
                                                if(colleagues!=null){
                                                    int jlen = colleagues.size();
                                                    for(int j = 0;j<jlen;j++){
                                                        QunMemberInfo qunMemberInfo = colleagues.get(j);
                                                        ChooseReceiverInfo childReceiverInfo = new ChooseReceiverInfo();
                                                        childReceiverInfo.id = qunMemberInfo.personId;
                                                        childReceiverInfo.classify = ChooseReceiverInfo.QUN;
                                                        childReceiverInfo.type = ChooseReceiverInfo.QUN_CHILD_NAME;
                                                        childReceiverInfo.name = qunMemberInfo.name;
                                                        childReceiverInfo.parentIndex = i;
                                                        childReceivers.add(childReceiverInfo);
                                                        qunMemberInfo.isCheck = true;
                                                    }
                                                }
                                            }
                                            Set<ChooseReceiverInfo> temp = new HashSet<ChooseReceiverInfo>();
                                            temp.addAll(childReceivers);
                                            List<ChooseReceiverInfo> distictChildReceivers = new ArrayList<ChooseReceiverInfo>();
                                            distictChildReceivers.addAll(temp);
                                            addGroupReceiver(qunReceiverInfo,distictChildReceivers);
                                            mQunMemberDataAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }

                        }
                    });
                }
            };
        }

        qunDataList.setAdapter(mQunInfoQuickAdapter);
        // A row tap only shows the qun's members and highlights the row. It picks nobody.
        qunDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String qunId = mQunInfoQuickAdapter.getItem(position).id;
                List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunId);
                if(qunGroupInfos!=null&&qunGroupInfos.size()>0){
                    notifyMemeberData(qunGroupInfos);
                }else{
                    requestMemberData(qunId);
                }
                // Runs right away, even while the member fetch is still pending.
                checkGroup(position);

            }
        });
    }

    /**
     * Clears isSelected on every row and then sets it on checkIndex. For example, with 3 quns and
     * checkIndex 1, only row 1 is drawn white.
     */
    void checkGroup(int checkIndex){
        int len = mQunInfoQuickAdapter.getCount();
        for(int i = 0;i<len;i++){
            mQunInfoQuickAdapter.getItem(i).isSelected = false;
        }
        mQunInfoQuickAdapter.getItem(checkIndex).isSelected = true;
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    void requestQunData() {
        ContactService apiService = RetrofitHelper.getCloudInstance().create(ContactService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        Call<ResponseBody<List<QunInfo>>> call = apiService.getQunList(ContactAppCloudServerUrl.QUERY_MY_QUN, requestParam);

        // In the reply, the qun list is shown and the first qun's groups are fetched if they are
        // not cached. That first row is not marked as selected.
        call.enqueue(new Callback<ResponseBody<List<QunInfo>>>() {

            @Override
            public void onResponse(Call<ResponseBody<List<QunInfo>>> call, Response<ResponseBody<List<QunInfo>>> response) {
                List<QunInfo> result = response.body().getResult();
                // An empty or null result leaves the qun list as it was.
                if (result != null && result.size() > 0) {
                    notifyQunData(result);
                    String qunId = result.get(0).id;
                    List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunId);
                    if(qunGroupInfos==null||qunGroupInfos.size()<=0){
                        requestMemberData(qunId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<List<QunInfo>>> call, Throwable t) {
                ToastUtils.showError(mActivity);
            }
        });
    }

    void notifyQunData(List<QunInfo> resultList) {
        // Replaces the rows with resultList instead of appending to them.
        mQunInfoQuickAdapter.replaceAll(resultList);
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the member list to the selection logic. Group picks and member picks both add
     * ChooseReceiverInfo entries of type QUN_CHILD_NAME, tagged with the group's position.
     */
    void initMemberDataAdapter() {
        // Picks made inside the member list. Like the qun add button, they add a person already
        // picked only once.
        mQunMemberDataAdapter = new ChooseQunMemberAdapter(mActivity, mQunMemberInfos, new ChooseQunMemberAdapter.ChooseListener() {
            @Override
            public void onChooseGroup(QunGroupInfo groupInfo, int groupPosition) {
                ChooseReceiverInfo groupReceiverInfo = new ChooseReceiverInfo();
                // The group entry uses groupInfo.id, while qunIdSet below records
                // groupInfo.groupId.
                groupReceiverInfo.id = groupInfo.id;
                groupReceiverInfo.classify = ChooseReceiverInfo.QUN;
                groupReceiverInfo.type = ChooseReceiverInfo.QUN_GROUP_NAME;
                groupReceiverInfo.name = groupInfo.name;
                qunIdSet.add(groupInfo.groupId);
                List<QunMemberInfo> colleagues= groupInfo.listPerson;
                // A group with a null member list adds nobody. Unlike the add button, this path
                // does not remove duplicates first, but addReceiver still keeps each person only
                // once.
                if(colleagues!=null){
                    List<ChooseReceiverInfo> childReceivers = new ArrayList<ChooseReceiverInfo>();
                    int len = colleagues.size();
                    for(int i = 0;i<len;i++){
                        QunMemberInfo qunMemberInfo = colleagues.get(i);
                        ChooseReceiverInfo childReceiverInfo = new ChooseReceiverInfo();
                        childReceiverInfo.id = qunMemberInfo.personId;
                        childReceiverInfo.classify = ChooseReceiverInfo.QUN;
                        childReceiverInfo.type = ChooseReceiverInfo.QUN_CHILD_NAME;
                        childReceiverInfo.name = qunMemberInfo.name;
                        childReceiverInfo.parentIndex = groupPosition;
                        childReceivers.add(childReceiverInfo);
                        // Marks each member as checked so the adapter can show them as picked.
                        qunMemberInfo.isCheck = true;
                    }
                    addGroupReceiver(groupReceiverInfo,childReceivers);
                }

            }

            @Override
            public void onChooseChild(QunMemberInfo memberInfo, int groupPosition) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = memberInfo.personId;
                receiverInfo.classify = ChooseReceiverInfo.QUN;
                receiverInfo.type = ChooseReceiverInfo.QUN_CHILD_NAME;
                receiverInfo.name = memberInfo.name;
                receiverInfo.parentIndex = groupPosition;
                // The adapter has already flipped isCheck: an untick removes the member.
                if (!memberInfo.isCheck) {
                    removeReceiver(receiverInfo);
                    return;
                }
                addReceiver(receiverInfo);
                // After a pick, the group at groupPosition is read back from the adapter so its
                // groupId can be recorded.
                QunGroupInfo qunGroupInfo = mQunMemberDataAdapter.getGroup(groupPosition);
                qunIdSet.add(qunGroupInfo.groupId);
            }
        });
        memberListView.setAdapter(mQunMemberDataAdapter);
    }

    /** Appends the receiver unless that person is already picked (equals matches by id). */
    void addReceiver(ChooseReceiverInfo receiverInfo){
        if (!chooseReceiverInfos.contains(receiverInfo)) {
            chooseReceiverInfos.add(receiverInfo);
        }
    }

    /**
     * Only receiverInfos is appended, each as addReceiver does; groupReceiver is not kept.
     */
    void addGroupReceiver(ChooseReceiverInfo groupReceiver,List<ChooseReceiverInfo> receiverInfos){
        for (ChooseReceiverInfo receiverInfo : receiverInfos) {
            addReceiver(receiverInfo);
        }
    }

    /** Drops every pick of that person, as equals matches by id. */
    void removeReceiver(ChooseReceiverInfo receiverInfo){
        // Collections.singleton wraps the entry so that removeAll drops every equal entry, not
        // just the first one.
        chooseReceiverInfos.removeAll(Collections.singleton(receiverInfo));
    }

    void requestMemberData(String qunId) {
        // A null listener means no follow-up runs after the reply.
        requestMemberData(qunId, null);
    }

    void requestMemberData(final String qunId, final OnQunClickLister clickLister) {

        CommonService apiService = RetrofitHelper.getCloudInstance().create(CommonService.class);


        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        // The qun id is sent as the "groupId" parameter of the request.
        requestParam.put("groupId", qunId);
        Call<ResponseBody<JsonArray>> call = apiService.getArrayData(ContactAppCloudServerUrl.QUERY_QUN_GROUP_AND_MEMBER, requestParam);

        call.enqueue(new Callback<ResponseBody<JsonArray>>() {

            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A null result, like a failure, leaves the shown groups as they are.
                if (response.body().getResult() == null) {
                    return;
                }
                // The result is a JSON array, parsed into QunGroupInfo objects through its text
                // form.
                List<QunGroupInfo> qunGroupInfos = JsonUtil.jsonToList(response.body().getResult().toString(), QunGroupInfo[].class);
                // Each reply replaces what is shown, so a late reply for an earlier qun can
                // replace the groups of the qun tapped after it.
                notifyMemeberData(qunGroupInfos);
                mAllQunMemberInfos.clear();
                mAllQunMemberInfos.addAll(qunGroupInfos);

                // Caching must happen before the callback below, because onClidk reads this entry
                // back from the map.
                mQunOfMemberInfos.put(qunId,qunGroupInfos);
                // Expands every group so all members are visible without tapping.
                for(int i=0;i<mQunMemberDataAdapter.getGroupCount();i++){
                    memberListView.expandGroup(i);
                }
                if (clickLister != null) {
                    clickLister.onClidk();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // On a failure, only the message is printed; the user sees nothing and nothing is
                // cached.
                System.out.println(t.getMessage());
            }
        });
    }

    /**
     * Runs code after a qun's groups are fetched and cached; the add button uses it to pick
     * members only once they have arrived.
     */
    public abstract class OnQunClickLister{
        public abstract void onClidk();
    }

    void notifyMemeberData(List<QunGroupInfo> addressBookList) {
        // Clears and refills the shared list instead of replacing it, then tells the member
        // adapter to redraw.
        mQunMemberInfos.clear();
        mQunMemberInfos.addAll(addressBookList);
        mQunMemberDataAdapter.notifyDataSetChanged();

    }

}
