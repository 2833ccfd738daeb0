/*
 * Shows colleagues as an alphabetically sorted, fast-scrolling indexed list. Creating the view
 * binds mListView. onActivityCreated then builds the adapter over the shared memberInfos list and
 * starts an asynchronous request for all members, keyed by the user id map. When the response
 * arrives, the members are sorted and copied into memberInfos in place, and the adapter is told to
 * redraw; onDestroyView releases the binding.
 */
package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvavia.school.R;
import com.galvavia.school.adapter.ContactAdapter;
import com.galvavia.school.bean.ContactMemberInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.response.ContactJO;
import com.galvavia.school.data.service.ContactService;
import com.galvavia.school.data.url.ContactAppCloudServerUrl;
import com.galvavia.school.widget.IndexableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactColleagueFragment extends BaseFragment {
    @Bind(R.id.data_list_view)
    IndexableListView mListView;
    ContactAdapter adapter;
    /**
     * The adapter is constructed over this very list, so responses must change its contents in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    List<ContactMemberInfo> memberInfos = new ArrayList<>();

    public static ContactColleagueFragment getInstance() {
        return new ContactColleagueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contact_colleague_fr, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated so that mActivity, used to inflate views and build
        // the adapter, is already set.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init() {
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {

        View mHeaderView = View.inflate(mActivity, R.layout.contact_header, null);
        View colleagueLayout = mHeaderView.findViewById(R.id.colleague_layout);
        colleagueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        adapter = new ContactAdapter(mActivity, memberInfos);
        // Fast scrolling lets IndexableListView jump through the alphabetically ordered entries.
        mListView.setFastScrollEnabled(true);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    void requestData() {
        // Uses the cloud Retrofit instance and passes the full endpoint path explicitly, along
        // with the uid parameters.
        ContactService apiService = RetrofitHelper.getCloudInstance().create(ContactService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidMap();
        Call<ResponseBody<ContactJO.ContactMemberResult>> call = apiService.getQueryAllMember(ContactAppCloudServerUrl.QUERY_ALL_MEMBER, requestParam);
        call.enqueue(new Callback<ResponseBody<ContactJO.ContactMemberResult>>() {
            @Override
            public void onResponse(Call<ResponseBody<ContactJO.ContactMemberResult>> call
                    , Response<ResponseBody<ContactJO.ContactMemberResult>> response) {
                if (response.body().getResult() != null) {
                    // The response's own list is sorted before copying, so the rows appear in
                    // AlphabetComparator order.
                    Collections.sort(response.body().getResult().data, new ContactMemberInfo.AlphabetComparator());
                    // Clearing before adding replaces rather than appends, so a repeated request
                    // leaves one copy of each member.
                    memberInfos.clear();
                    memberInfos.addAll(response.body().getResult().data);
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure the list keeps its previous contents, which are empty on the first load.
            @Override
            public void onFailure(Call<ResponseBody<ContactJO.ContactMemberResult>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding leaves mListView null after the view is destroyed, while the adapter and
        // memberInfos remain.
        ButterKnife.unbind(this);
    }
}
