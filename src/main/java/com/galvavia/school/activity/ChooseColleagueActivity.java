package com.galvavia.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.adapter.ChooseColleagueAdapter;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.ColleagueGroupInfo;
import com.galvavia.school.bean.ColleagueInfo;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.response.ContactJO;
import com.galvavia.school.data.service.ContactService;
import com.galvavia.school.data.url.ContactAppCloudServerUrl;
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
import retrofit2.Response;

/**
 * Picks receivers from an expandable list of colleague groups. chooseReceiverInfos holds the
 * people to send; the grid adapter holds what is shown, where a whole chosen group is one type 1
 * entry while its members sit only in chooseReceiverInfos.
 */
public class ChooseColleagueActivity extends BaseActivity {

    @Bind(R.id.group_number_input)
    EditText groupNumberInput;
    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.member_list_view)
    ExpandableListView memberListView;

    ChooseColleagueAdapter mColleagueDataAdapter;
    QuickAdapter<ChooseReceiverInfo> mDataQuickAdapter;
    Handler myhandler = new Handler();
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    List<ColleagueGroupInfo> mColleagueGroupInfos = new ArrayList<>();
    List<ColleagueGroupInfo> mAllColleagueGroupInfos = new ArrayList<>();
    /**
     * Each group's full member list, by position in mAllColleagueGroupInfos; the search filters
     * these, never the narrowed lists it sets on the groups.
     */
    List<List<ColleagueInfo>> mAllColleagueLists = new ArrayList<>();
    /**
     * The receivers each picked group added, by group id, so that removing the group drops just
     * those and not the colleagues picked one by one nor another group's copy of the same person.
     */
    Map<String, List<ChooseReceiverInfo>> mGroupReceivers = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_colleague);
        // Views must be bound before init(), which sets adapters and listeners on them.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("选择接收人");
        setHeaderRightBtn("确定");
        init();
    }

    void init() {

        mColleagueDataAdapter = new ChooseColleagueAdapter(mActivity, mColleagueGroupInfos, new ChooseColleagueAdapter.ChooseListener() {
            @Override
            public void onChooseGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition) {
                ChooseReceiverInfo groupReceiverInfo = new ChooseReceiverInfo();
                groupReceiverInfo.id = colleagueGroupInfo.getGroupId();
                // type 1 marks a group entry and type 2 a single colleague; removeReceiver and
                // showChooseBtn branch on it.
                groupReceiverInfo.classify = ChooseReceiverInfo.COLLEAGUE;
                groupReceiverInfo.type = ChooseReceiverInfo.COLLEAGUE_GRUOP;
                groupReceiverInfo.name = colleagueGroupInfo.getGroupName();
                // index here and parentIndex on children both hold the group position; the
                // members this pick adds are kept in mGroupReceivers for its removal.
                groupReceiverInfo.index = groupPosition;

                List<ColleagueInfo> colleagues = colleagueGroupInfo.getColleagues();
                // A group with a null member list adds nothing, not even its grid entry.
                if (null != colleagues) {
                    List<ChooseReceiverInfo> childReceivers = new ArrayList<>();
                    for (int i = 0, len = colleagues.size(); i < len; i++) {
                        ColleagueInfo colleagueInfo = colleagues.get(i);
                        ChooseReceiverInfo childReceiverInfo = new ChooseReceiverInfo();
                        childReceiverInfo.id = colleagueInfo.id;
                        childReceiverInfo.classify = ChooseReceiverInfo.COLLEAGUE;
                        childReceiverInfo.type = ChooseReceiverInfo.COLLEAGUE_CHILD;
                        childReceiverInfo.name = colleagueInfo.name;
                        childReceiverInfo.parentIndex = groupPosition;

                        childReceivers.add(childReceiverInfo);

                        // Marks each member checked in the list; showChooseBtn clears these flags
                        // again.
                        colleagueInfo.isSelected = true;
                    }
                    // Only the group entry goes to the grid, so the grid may list fewer items than
                    // will be sent.
                    addGroupReceiver(groupReceiverInfo, childReceivers);
                    mColleagueDataAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onChooseChild(ColleagueInfo colleagueInfo, int groupPosition) {

                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = colleagueInfo.id;
                receiverInfo.classify = ChooseReceiverInfo.COLLEAGUE;
                receiverInfo.type = ChooseReceiverInfo.COLLEAGUE_CHILD;
                receiverInfo.name = colleagueInfo.name;
                receiverInfo.parentIndex = groupPosition;
                addReceiver(receiverInfo);
            }

            @Override
            public void onRemoveGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition) {
                for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
                    ChooseReceiverInfo chooseReceiverInfo = mDataQuickAdapter.getItem(i);
                    // The grid entry for the group is found by id, because the object added in
                    // onChooseGroup is not kept. Removing it drops the members its pick added.
                    if (chooseReceiverInfo.id.equals(colleagueGroupInfo.getGroupId())) {  // 删除ui中的小组
                        removeReceiver(chooseReceiverInfo);
                        break;
                    }
                }
                // Built fresh only to carry the id and type that showChooseBtn needs to clear the
                // check marks.
                ChooseReceiverInfo groupReceiverInfo = new ChooseReceiverInfo();
                groupReceiverInfo.id = colleagueGroupInfo.getGroupId();
                groupReceiverInfo.classify = ChooseReceiverInfo.COLLEAGUE;
                groupReceiverInfo.type = ChooseReceiverInfo.COLLEAGUE_GRUOP;
                groupReceiverInfo.name = colleagueGroupInfo.getGroupName();
                groupReceiverInfo.index = groupPosition;
                showChooseBtn(groupReceiverInfo);
            }

            @Override
            public void onRemoveChild(ColleagueInfo colleagueInfo, int groupPosition) {
                // Drops this colleague's picks from this group only: its own grid entry and its
                // copy from the group's pick, not its picks from other groups.
                for (int i = chooseReceiverInfos.size() - 1; i >= 0; i--) {
                    ChooseReceiverInfo chooseReceiverInfo = chooseReceiverInfos.get(i);
                    if (chooseReceiverInfo.id.equals(colleagueInfo.id) && chooseReceiverInfo.parentIndex == groupPosition) {
                        chooseReceiverInfos.remove(i);
                    }
                }
                for (int i = mDataQuickAdapter.getCount() - 1; i >= 0; i--) {
                    ChooseReceiverInfo chooseReceiverInfo = mDataQuickAdapter.getItem(i);
                    if (chooseReceiverInfo.type == ChooseReceiverInfo.COLLEAGUE_CHILD && chooseReceiverInfo.id.equals(colleagueInfo.id)
                            && chooseReceiverInfo.parentIndex == groupPosition) {
                        mDataQuickAdapter.remove(i);
                    }
                }
                mDataQuickAdapter.notifyDataSetChanged();
            }
        });
        memberListView.setAdapter(mColleagueDataAdapter);
        initDataAdapter();
        requestData();
        set_eSearch_TextChanged();
    }

    void addReceiver(ChooseReceiverInfo receiverInfo) {
        chooseReceiverInfos.add(receiverInfo);
        mDataQuickAdapter.add(receiverInfo);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    void addGroupReceiver(ChooseReceiverInfo groupReceiver, List<ChooseReceiverInfo> receiverInfos) {
        chooseReceiverInfos.addAll(receiverInfos);
        mGroupReceivers.put(groupReceiver.id, receiverInfos);
        mDataQuickAdapter.add(groupReceiver);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes a grid entry: for a group, the receivers its pick added are dropped along with the
     * entry. Receivers are dropped as the very objects added, since remove(Object) matches by id
     * and could take another pick's copy of the same person.
     */
    void removeReceiver(ChooseReceiverInfo receiverInfo) {
        List<ChooseReceiverInfo> added = receiverInfo.type == ChooseReceiverInfo.COLLEAGUE_GRUOP ? mGroupReceivers.remove(receiverInfo.id)
                : Collections.singletonList(receiverInfo);
        for (int i = chooseReceiverInfos.size() - 1; added != null && i >= 0; i--) {
            for (ChooseReceiverInfo addedInfo : added) {
                if (chooseReceiverInfos.get(i) == addedInfo) {
                    chooseReceiverInfos.remove(i);
                    break;
                }
            }
        }
        for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
            if (mDataQuickAdapter.getItem(i) == receiverInfo) {
                mDataQuickAdapter.remove(i);
                break;
            }
        }
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /** Whether the result still holds a pick of this colleague from the group at that position. */
    boolean isPicked(String id, int groupPosition) {
        for (ChooseReceiverInfo chooseReceiverInfo : chooseReceiverInfos) {
            if (chooseReceiverInfo.id.equals(id) && chooseReceiverInfo.parentIndex == groupPosition) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the groups for the current user and school. A failed call is ignored and the list
     * stays as it was.
     */
    void requestData() {
        ContactService apiService = RetrofitHelper.getCloudInstance().create(ContactService.class);
        final Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("uid", getAppHelper().getUserId());
        requestParam.put("schId", getAppHelper().getSchId());
        Call<ResponseBody<ContactJO.ColleagueResult>> call = apiService.getColleagueList(ContactAppCloudServerUrl.COLLEAGUE_LIST, requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<ContactJO.ColleagueResult>>() {
            @Override
            public void onResponse(Call<ResponseBody<ContactJO.ColleagueResult>> call, Response<ResponseBody<ContactJO.ColleagueResult>> response) {
                notifyData(response.body().getResult().data);
                // Keeps the unfiltered result for the search filter. Both lists hold the same
                // group objects.
                mAllColleagueGroupInfos.clear();
                mAllColleagueGroupInfos.addAll(response.body().getResult().data);
                mAllColleagueLists.clear();
                for (ColleagueGroupInfo groupInfo : mAllColleagueGroupInfos) {
                    mAllColleagueLists.add(groupInfo.getColleagues());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<ContactJO.ColleagueResult>> call, Throwable t) {

            }

        });
    }


    /**
     * Replaces the shown groups in place because the adapter holds this same list instance.
     */
    void notifyData(List<ColleagueGroupInfo> addressBookList) {
        mColleagueGroupInfos.clear();
        mColleagueGroupInfos.addAll(addressBookList);
        mColleagueDataAdapter.notifyDataSetChanged();
    }

    void initDataAdapter() {
        if (null == mDataQuickAdapter) {
            mDataQuickAdapter = new QuickAdapter<ChooseReceiverInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ChooseReceiverInfo item) {
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }
        selectedMemberList.setAdapter(mDataQuickAdapter);
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removal must come before showChooseBtn; for a group entry it still reads type
                // and id from the removed item.
                ChooseReceiverInfo item = mDataQuickAdapter.getItem(position);
                removeReceiver(item);
                showChooseBtn(item);

            }
        });
    }

    /**
     * Clears the check marks in the list for a grid entry: all members for a group, one colleague
     * otherwise.
     */
    void showChooseBtn(ChooseReceiverInfo item) {
        String id = item.id;
        if (item.type == ChooseReceiverInfo.COLLEAGUE_GRUOP) {
            for (int j = 0, len = mColleagueGroupInfos.size(); j < len; j++) {
                ColleagueGroupInfo groupInfo = mColleagueGroupInfos.get(j);
                if (id.equals(groupInfo.getGroupId())) {
                    groupInfo.setSelected(false);
                    // Every member, also those a search hides; one picked one by one stays marked.
                    // A group whose member list came null has none.
                    for (ColleagueInfo colleagueInfo : mAllColleagueLists.get(j) == null
                            ? new ArrayList<ColleagueInfo>() : mAllColleagueLists.get(j)) {
                        colleagueInfo.isSelected = isPicked(colleagueInfo.id, j);
                    }
                    mColleagueDataAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } else {
            // parentIndex is used as a position in the current list, so it only hits the right
            // group while that list keeps the order it had when the colleague was picked.
            ColleagueGroupInfo colleagueGroupInfo = mColleagueGroupInfos.get(item.parentIndex);
            List<ColleagueInfo> colleagueInfos = colleagueGroupInfo.getColleagues();
            for (int j = 0, len = colleagueInfos.size(); j < len; j++) {
                ColleagueInfo childInfo = colleagueInfos.get(j);
                if (id.equals(childInfo.id)) {
                    childInfo.isSelected = false;
                    mColleagueDataAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @OnClick(R.id.header_right_btn)
    void toAdd() {
        // Drops duplicates as ChooseReceiverInfo's equals and hashCode judge them; HashSet order
        // is unspecified, so the result need not follow selection order.
        Set<ChooseReceiverInfo> temp = new HashSet<>();
        temp.addAll(chooseReceiverInfos);
        ArrayList<ChooseReceiverInfo> sendData = new ArrayList<>();
        sendData.addAll(temp);

        Intent resultIntent = new Intent();
        // Goes out as a Serializable ArrayList, so each element must be serializable too.
        resultIntent.putExtra("choosePersons", sendData);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    void set_eSearch_TextChanged() {
        groupNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posted to the main thread's queue, so the filter runs after this callback returns
                // and reads the text as it is then. A cleared field matches every name, so the
                // full lists come back with their picks still marked.
                myhandler.post(eChanged);
            }
        });
    }

    Runnable eChanged = new Runnable() {
        @Override
        public void run() {

            String data = groupNumberInput.getText().toString();
            mColleagueGroupInfos.clear();
            getmDataSub(mColleagueGroupInfos, data);
            mColleagueDataAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Sets each group's member list to the matches from its full list, so every search filters
     * the full lists. Groups with no match are still added, showing no members; a group whose
     * member list came null keeps it null.
     */
    void getmDataSub(List<ColleagueGroupInfo> mDataSubs, String data) {
        for (int i = 0, length = mAllColleagueGroupInfos.size(); i < length; i++) {
            ColleagueGroupInfo colleagueGroupInfo = mAllColleagueGroupInfos.get(i);
            List<ColleagueInfo> colleagueInfos = mAllColleagueLists.get(i);
            List<ColleagueInfo> mColleagueInfos = colleagueInfos == null ? null : new ArrayList<ColleagueInfo>();
            for (int j = 0, len = colleagueInfos == null ? 0 : colleagueInfos.size(); j < len; j++) {
                ColleagueInfo childInfo = colleagueInfos.get(j);
                // Case-sensitive substring match; "an" finds "Jan" but not "Anna".
                if (childInfo.name.contains(data)) {
                    mColleagueInfos.add(childInfo);
                }
            }
            colleagueGroupInfo.setColleagues(mColleagueInfos);
            mDataSubs.add(colleagueGroupInfo);
        }
    }
}
