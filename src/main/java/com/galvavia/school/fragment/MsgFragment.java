package com.galvavia.school.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvavia.school.R;
import com.galvavia.school.sys.ActivityNav;

/**
 * 消息：发消息入口
 */
public class MsgFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.msg_fr, container, false);
        setHeaderTitle(rootView, "消息");
        rootView.findViewById(R.id.send_msg_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNav.startSendMsgActivity(mActivity);
            }
        });
        return rootView;
    }
}
