/*
 * Shows parent contacts as a header listing groups above an alphabetically sorted, fast-scrolling
 * list of every member. onActivityCreated calls init, which creates the group adapter once,
 * attaches the header and the member adapter to mListView, and requests the group data. One
 * asynchronous response, requested with the user and school ids, fills both adapters: groups go
 * into the header list, and all members, sorted, go into memberInfos.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.adapter.ContactAdapter;
import com.galvavia.school.bean.ContactMemberInfo;
import com.galvavia.school.bean.ParentDataInfo;
import com.galvavia.school.bean.QunInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ContactAppCloudServerUrl;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.widget.IndexableListView;
import com.galvavia.school.widget.ListViewNoVScroll;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactParentFragment extends BaseFragment {
    @Bind(R.id.data_list_view)
    IndexableListView mListView;
    /**
     * Created at most once per fragment instance and filled by the same response as the member
     * list.
     */
    QuickAdapter<QunInfo> mGroupDataQuickAdapter;
    ContactAdapter adapter;
    List<ContactMemberInfo> memberInfos = new ArrayList<>();

    public static ContactParentFragment getInstance() {
        return new ContactParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the colleague layout, which supplies data_list_view for the binder.
        View rootView = inflater.inflate(R.layout.contact_colleague_fr, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init() {
        // The null check keeps one group adapter across recreated views, so a new header starts
        // out showing the groups already loaded.
        if (mGroupDataQuickAdapter == null) {
            mGroupDataQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.group_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, QunInfo item) {
                    helper.setText(R.id.name_text, item.name);
                    helper.setText(R.id.group_no_text, "群号：" + item.groupNumber);
                }
            };
        }

        // A fresh header is inflated on each init and added before setAdapter, the order ListView
        // requires on older Android versions.
        View mHeaderView = View.inflate(mActivity, R.layout.contact_parent_header, null);
        ListViewNoVScroll mGroupList = (ListViewNoVScroll) mHeaderView.findViewById(R.id.group_list);
        mGroupList.setAdapter(mGroupDataQuickAdapter);
        mListView.addHeaderView(mHeaderView);
        adapter = new ContactAdapter(mActivity, memberInfos);
        mListView.setFastScrollEnabled(true);
        mListView.setAdapter(adapter);
        requestGroupListData();
    }

    void requestGroupListData() {
        CommonService apiService = RetrofitHelper.getCloudInstance().create(CommonService.class);
        // Unlike the colleague request, this one sends the school id along with the user id.
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        Call<ResponseBody<JsonObject>> call = apiService.getObjData(ContactAppCloudServerUrl.QUERY_QUN_DATA, requestParam);
        call.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {

                // The result JsonObject is parsed into ParentDataInfo, which supplies both lists
                // below. Without a result both lists keep their contents, as on failure.
                ParentDataInfo parentDataInfo = JsonUtil.toBean(response.body(), ParentDataInfo.class);
                if (parentDataInfo == null) {
                    return;
                }
                // replaceAll swaps the header's groups for the response's group list.
                mGroupDataQuickAdapter.replaceAll(parentDataInfo.groupList);
                mGroupDataQuickAdapter.notifyDataSetChanged();

                // The members are sorted inside the response object first, then copied into
                // memberInfos in place, so the adapter bound to that list shows them in
                // AlphabetComparator order with earlier entries cleared.
                Collections.sort(parentDataInfo.groupAllPerson, new ContactMemberInfo.AlphabetComparator());
                memberInfos.clear();
                memberInfos.addAll(parentDataInfo.groupAllPerson);
                adapter.notifyDataSetChanged();

            }

            // Failure leaves both the groups and the members as they were.
            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mListView, while the adapters keep their data for a later view.
        ButterKnife.unbind(this);
    }
}
