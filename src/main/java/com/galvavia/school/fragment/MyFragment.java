package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.sys.ActivityNav;

/**
 * 我：当前用户与学校，工资单与修改密码入口
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_fr, container, false);
        setHeaderTitle(rootView, "我");
        rootView.findViewById(R.id.wage_entry).setOnClickListener(this);
        rootView.findViewById(R.id.update_pwd_entry).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) rootView.findViewById(R.id.user_name_text)).setText(getAppHelper().getUserName());
        ((TextView) rootView.findViewById(R.id.sch_name_text)).setText(getAppHelper().getSchName());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wage_entry) {
            ActivityNav.startWageListActivity(mActivity);
        } else {
            ActivityNav.startUpdatePwdActivity(mActivity);
        }
    }
}
