package com.galvavia.school.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.galvavia.school.R;

/**
 * 通讯录：同事与家长两页，由两个按钮切换
 */
public class ContactFragment extends BaseFragment {

    Fragment mColleagueFragment;
    Fragment mParentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contact_fr, container, false);
        setHeaderTitle(rootView, "通讯录");
        RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.colleague_rb).getParent();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPage(checkedId == R.id.parent_rb);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        mColleagueFragment = fragmentManager.findFragmentByTag("colleague");
        mParentFragment = fragmentManager.findFragmentByTag("parent");
        if (mColleagueFragment == null) {
            mColleagueFragment = ContactColleagueFragment.getInstance();
            mParentFragment = ContactParentFragment.getInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.contact_container, mColleagueFragment, "colleague")
                    .add(R.id.contact_container, mParentFragment, "parent")
                    .hide(mParentFragment)
                    .commit();
        }
    }

    void showPage(boolean parent) {
        getChildFragmentManager().beginTransaction()
                .hide(parent ? mColleagueFragment : mParentFragment)
                .show(parent ? mParentFragment : mColleagueFragment)
                .commit();
    }
}
