/*
 * Home attendance screen: it shows today's date, a drop-down menu with a grade tab and a second
 * tab, and nine counts of late, leave-early and no-clock cases split into morning, afternoon and
 * night. init finds the menu and date view, builds the two popup lists, inflates and binds the
 * count panel, then starts two server requests, one for the counts and one for the grade list.
 * Picking a grade stores its id in gradeId and reloads the counts. Picking in the second list only
 * changes the tab text. Tapping a count or one of the two buttons opens another screen through
 * ActivityNav.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.adapter.ListDropDownAdapter;
import com.galvavia.school.bean.AttendAbnormalInfo;
import com.galvavia.school.bean.Grade;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ToastUtils;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class AttendHomeActivity extends BaseActivity {
    DropDownMenu mDropDownMenu;

    TextView mDateText;

    @Bind(R.id.morning_late_text)
    TextView mMorningLateText;
    @Bind(R.id.morning_leaveEarly_text)
    TextView mMorningLeaveEarlyText;
    @Bind(R.id.morning_noClock_text)
    TextView mMorningNoClockText;

    @Bind(R.id.afternoon_late_text)
    TextView mAfternoonLateText;
    @Bind(R.id.afternoon_leaveEarly_text)
    TextView mAfternoonLeaveEarlyText;
    @Bind(R.id.afternoon_noClock_text)
    TextView mAfternoonNoClockText;

    @Bind(R.id.night_late_text)
    TextView mNightLateText;
    @Bind(R.id.night_leaveEarly_text)
    TextView mNightLeaveEarlyText;
    @Bind(R.id.night_noClock_text)
    TextView mNightNoClockText;
    /**
     * These are the two tab titles, in the same order as popupViews. headers[1] is also the tab
     * text either menu shows when its first entry is picked.
     */
    private String headers[] = {"全校", "全年级"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter gradeAdapter;
    private ListDropDownAdapter sexAdapter;

    private String ages[] = {"不限", "18岁以下", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};
    /**
     * Entries of the second drop-down list. Only the tab text and the checked item change when one
     * is picked.
     */
    private String sexs[] = {"不限", "男", "女"};

    /**
     * Display names for the grade list, filled by requestGradeData. Index i here matches index i
     * in gradeIds.
     */
    ArrayList<String> gradeInfos = new ArrayList<>();
    /** The grade ids of gradeInfos' entries, "0" for 不限; the one picked is sent as gradeId. */
    ArrayList<String> gradeIds = new ArrayList<>();
    /**
     * Starts as the same id as the 不限 entry. requestData sends it, and a grade pick replaces it.
     */
    String gradeId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_home);
        setHeaderBackBtn();
        setHeaderTitle("考勤");
        setHeaderRightBtn("考勤查询");
        init();
    }

    void init() {
        mDropDownMenu = ButterKnife.findById(this, R.id.dropDownMenu);
        mDateText = ButterKnife.findById(this, R.id.date_text);
        // The header's right button opens the detail screen. That button is found in the activity
        // layout, not the content view.
        ButterKnife.findById(this, R.id.header_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNav.startAttendDetialActivity(mActivity);
            }
        });
        //初始化当前日期
        DateTime dateTime = new DateTime();

        // Joda pattern: the date, then two spaces, then the abbreviated weekday in the default
        // locale.
        String formatDateStr = "yyyy-MM-dd  E";
        mDateText.setText(dateTime.toString(formatDateStr));

        //init dropdownview
        final ListView gradeView = new ListView(this);
        // Built on gradeInfos while that list is still empty. requestGradeData fills it later and
        // calls notifyDataSetChanged on this adapter.
        gradeAdapter = new ListDropDownAdapter(this, gradeInfos);
        gradeView.setDividerHeight(0);
        gradeView.setAdapter(gradeAdapter);

        final ListView sexView = new ListView(this);
        sexView.setDividerHeight(0);
        sexAdapter = new ListDropDownAdapter(this, Arrays.asList(sexs));
        sexView.setAdapter(sexAdapter);

        //init popupViews
        popupViews.add(gradeView);
        // popupViews is added in the same order as headers, so the first tab opens the grade list
        // and the second opens the sex list when both go to setDropDownMenu.
        popupViews.add(sexView);

        //add item click event
        gradeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is 不限, shown as headers[1] on the tab. For example, picking position
                // 2 puts gradeInfos.get(2) on the tab, sets gradeId to gradeIds.get(2) and reloads
                // the counts.
                gradeAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : gradeInfos.get(position));
                mDropDownMenu.closeMenu();
                gradeId = gradeIds.get(position);
                requestData();
            }
        });

        sexView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                sexAdapter.setCheckItem(position);
                // Nothing here changes a request parameter, so the counts are not reloaded.
                mDropDownMenu.setTabText(position == 0 ? headers[1] : sexs[position]);
                mDropDownMenu.closeMenu();
            }
        });

        //init context view
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.attend_home_content_layout, null);
        // Fills every @Bind field and click listener from the inflated view. That is why the nine
        // counts and both buttons must be in attend_home_content_layout.
        ButterKnife.bind(this, contentView);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        // Both requests are enqueued back to back, and either response may arrive first. Counts
        // use the starting gradeId of "0".
        requestData();
        requestGradeData();
    }

    @OnClick({R.id.morning_late_text, R.id.morning_leaveEarly_text, R.id.morning_noClock_text, R.id.afternoon_late_text,
            R.id.afternoon_leaveEarly_text, R.id.afternoon_noClock_text, R.id.night_late_text, R.id.night_leaveEarly_text, R.id.night_noClock_text,
            R.id.detail_btn, R.id.history_btn})
    public void onClick(View view) {
        // All nine count views open the same abnormal-detail screen whichever one was tapped. Only
        // the two buttons lead elsewhere.
        switch (view.getId()) {
            case R.id.morning_late_text:
            case R.id.morning_leaveEarly_text:
            case R.id.morning_noClock_text:
            case R.id.afternoon_late_text:
            case R.id.afternoon_leaveEarly_text:
            case R.id.afternoon_noClock_text:
            case R.id.night_late_text:
            case R.id.night_leaveEarly_text:
            case R.id.night_noClock_text:
                ActivityNav.startAttendAbnormalDetailActivity(mActivity);
                break;
            case R.id.detail_btn:
                ActivityNav.startAttendClassDetailActivity(mActivity);
                break;
            case R.id.history_btn:
                ActivityNav.startAttendHistoryActivity(mActivity);
                break;
        }
    }


    void requestGradeData() {
        CommonService apiService = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        // Uses only the user and school parameters, and the response is an object holding
        // gradeList.
        Call<ResponseBody<JsonObject>> call = apiService.getObjData(AttendAppServerUrl.getGradeData(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // {gradeList: [Grade]}: the menu lists 不限, then each grade's name.
                List<Grade> grades = JsonUtil.jsonToList(response.body().getResult().get("gradeList").toString(), Grade[].class);
                // Both lists are cleared and refilled together so indexes stay aligned and a
                // repeated response does not duplicate entries. 不限 always takes index 0 with id
                // "0".
                gradeInfos.clear();
                gradeIds.clear();
                gradeInfos.add("不限");
                gradeIds.add("0");
                for (Grade grade : grades) {
                    gradeInfos.add(grade.name);
                    gradeIds.add(grade.id);
                }
                gradeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {

            }
        });
    }

    void requestData() {
        CommonService apiService = RetrofitHelper.getSchoolInstance()
                .create(CommonService.class);
        Map<String, Object> requestParam = ParameterHelper.getUidAndSchIdMap();
        // Sends the current grade selection, which is "0" until a grade is picked.
        requestParam.put("gradeId", gradeId);
        requestParam.put("classId", "");
        Call<ResponseBody<JsonObject>> call = apiService.getObjData(AttendAppServerUrl.getHomeData(), requestParam);
        call.enqueue(new retrofit2.Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // The whole response body is mapped to AttendAbnormalInfo. If that yields null,
                // the nine views keep their previous text.
                AttendAbnormalInfo attendAbnormalInfo = JsonUtil.toBean(response.body(), AttendAbnormalInfo.class);
                if (attendAbnormalInfo != null) {
                    mMorningLateText.setText(attendAbnormalInfo.morningInfo.lateCount);
                    mMorningLeaveEarlyText.setText(attendAbnormalInfo.morningInfo.leaveEarlyCount);
                    mMorningNoClockText.setText(attendAbnormalInfo.morningInfo.noClockCount);

                    mAfternoonLateText.setText(attendAbnormalInfo.afternoonInfo.lateCount);
                    mAfternoonLeaveEarlyText.setText(attendAbnormalInfo.afternoonInfo.leaveEarlyCount);
                    mAfternoonNoClockText.setText(attendAbnormalInfo.afternoonInfo.noClockCount);

                    mNightLateText.setText(attendAbnormalInfo.nightInfo.lateCount);
                    mNightLeaveEarlyText.setText(attendAbnormalInfo.nightInfo.leaveEarlyCount);
                    mNightNoClockText.setText(attendAbnormalInfo.nightInfo.noClockCount);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Only a generic error toast is shown, and the counts stay as they were.
                ToastUtils.showError(mActivity);
            }
        });
    }

}
