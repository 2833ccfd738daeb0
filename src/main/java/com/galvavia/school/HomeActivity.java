/*
 * Main tabbed screen. It builds a four-tab bar, looks up four fragments declared in the layout,
 * and for each tab shows one fragment and hides the rest in a single transaction. After setup it
 * registers with EventBus to put unread-message counts as a badge on the message tab. It also
 * starts two network calls: one saves the push installation and reports its id to the school
 * server, and the other fetches the user's permission list into AppHelper. Back must be pressed
 * twice within two seconds to quit.
 */
package com.galvavia.school;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.event.MsgAllUnReadCountEvent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.galvavia.school.bean.TabEntity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.UserAppServerUrl;
import com.galvavia.school.fragment.ContactFragment;
import com.galvavia.school.fragment.HomeFragment;
import com.galvavia.school.fragment.MsgFragment;
import com.galvavia.school.fragment.MyFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {

    //退出程序双击keyBack退出
    private long mExitTime = 0;

    /**
     * The four fragment fields are filled in init from the layout's fragments and are used by
     * every show method, so they must be set before any tab switch runs.
     */
    HomeFragment mHomeFragment;

    ContactFragment mContactFragment;

    MsgFragment mMsgFragment;

    MyFragment mMyFragment;

    /**
     * 未读首页信息数
     */
    int homeCount;

    /**
     * 未读通讯录信息数
     */
    int contactCount;

    @Bind(R.id.home_tab)
    CommonTabLayout homeTab;

    /**
     * Titles and both icon arrays are indexed in parallel, so index i of each must describe the
     * same tab. Their order also fixes the switch positions in init: 0 home, 1 messages, 2
     * contacts, 3 me.
     */
    private String[] mTitles = {"首页", "消息", "通讯录", "我"};

    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_msg_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_my_unselect
    };

    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_msg_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_my_select
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_act);

        // Binding must come before init, because init calls homeTab.setTabData and only
        // ButterKnife.bind sets homeTab.
        ButterKnife.bind(this);

        init();

        // Registering after init lets onEvent rely on homeTab being set; the matching unregister
        // happens in onDestroy.
        EventBus.getDefault().register(this);

        requestUploadInstallId();
        requestPermission();
    }

    void init(){
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        homeTab.setTabData(mTabEntities);

        mHomeFragment = (HomeFragment)getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        mMsgFragment = (MsgFragment)getSupportFragmentManager().findFragmentById(R.id.msg_fragment);
        mContactFragment = (ContactFragment)getSupportFragmentManager().findFragmentById(R.id.contact_fragment);
        mMyFragment = (MyFragment)getSupportFragmentManager().findFragmentById(R.id.my_fragment);

        homeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        showHome();
                        break;
                    case 1:
                        showMsg();
                        break;
                    case 2:
                        showContact();
                        break;
                    case 3:
                        showMy();
                        break;
                    default:
                        break;
                }
            }

            // Reselecting the tab that is already active does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });

        // Starts on the home fragment with the other three hidden.
        showHome();
    }

    /**
     * EventBus calls this with the total unread count. Index 1 is the message tab in mTitles. A
     * count of 3 shows a badge reading 3, offset by -5 and 5, while a count of zero or less
     * removes the badge.
     */
    public void onEvent(MsgAllUnReadCountEvent event) {
        if (event.count > 0) {
            homeTab.showMsg(1, event.count);
            homeTab.setMsgMargin(1, -5, 5);
        } else {
            homeTab.hideMsg(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void showHome(){
        // Each show method sets all four fragments in one committed transaction so no earlier tab
        // stays visible; a new fragment would have to be added to each method.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mHomeFragment);
        transaction.hide(mMsgFragment);
        transaction.hide(mContactFragment);
        transaction.hide(mMyFragment);
        transaction.commit();
    }

    public void showMsg(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mHomeFragment);
        transaction.show(mMsgFragment);
        transaction.hide(mContactFragment);
        transaction.hide(mMyFragment);
        transaction.commit();
    }

    public void showContact(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mHomeFragment);
        transaction.hide(mMsgFragment);
        transaction.show(mContactFragment);
        transaction.hide(mMyFragment);
        transaction.commit();
    }

    void showMy(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mHomeFragment);
        transaction.hide(mMsgFragment);
        transaction.hide(mContactFragment);
        transaction.show(mMyFragment);
        transaction.commit();
    }

    void showMore(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mHomeFragment);
        transaction.hide(mMsgFragment);
        transaction.hide(mContactFragment);
        transaction.hide(mMyFragment);
        transaction.commit();
    }

    /**
     * First saves the device's push installation in the background. Only if that save succeeds
     * does it send the user id, installation id and device type to the school server, then make
     * HomeActivity the default target for pushes. If the save fails, nothing is sent.
     */
    void requestUploadInstallId(){
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    // 保存成功
                    CommonService apiService = RetrofitHelper.getSchoolInstance()
                            .create(CommonService.class);

                    Map<String, Object> requestParam = new HashMap<>();
                    requestParam.put("id", getAppHelper().getUserId());
                    requestParam.put("installationId", AVInstallation.getCurrentInstallation().getInstallationId());
                    requestParam.put("deviceType", "Android");

                    // The reply body is not read; only a transport failure is printed.
                    Call<ResponseBody<JsonObject>> call = apiService.getObjData(UserAppServerUrl.getUPDATE_DEVICE_ID(), requestParam);
                    call.enqueue(new retrofit2.Callback<ResponseBody<JsonObject>>() {
                        @Override
                        public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {

                        }

                        @Override
                        public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                            System.out.println(t.getMessage());
                        }
                    });

                    PushService.setDefaultPushCallback(mActivity, HomeActivity.class);
                }
            }
        });
    }

    /**
     * Sends the uid and school id map from ParameterHelper and, on a usable reply, stores the
     * permissionList value as a string in AppHelper.
     */
    void requestPermission(){
        CommonService apiService = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);

        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();

        Call<ResponseBody<JsonObject>> call = apiService.getObjData(UserAppServerUrl.getGET_USER_PERMISSION(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {

                ResponseBody<JsonObject> responseBody = response.body();
                // A missing body or result leaves the stored permission list unchanged.
                if (responseBody == null || responseBody.getResult() == null) {
                    return;
                }

                JsonObject result = responseBody.getResult();

                // Both an absent key and a JSON null are skipped, since getAsString on a JsonNull
                // throws.
                if(result.has("permissionList") && !result.get("permissionList").isJsonNull()){
                    getAppHelper().setPermissionList(result.get("permissionList").getAsString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){

        if(keyCode == KeyEvent.KEYCODE_BACK){

            // Two presses more than 2000 ms apart only show the hint and restart the window.
            // Presses at t=0 and t=1500 ms quit, while t=0 and t=2500 ms show the hint again.
            // Because mExitTime starts at 0, the first press always shows the hint.
            if ((System.currentTimeMillis() - mExitTime) > 2000){
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

                mExitTime = System.currentTimeMillis();

            } else {
                // finish followed by System.exit ends the whole process, not just this activity.
                finish();
                System.exit(0);

            }

            // Returning true consumes Back so the default finish does not also run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
