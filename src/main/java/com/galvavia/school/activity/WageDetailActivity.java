/*
 * Shows one payslip as a grid of label and value cells. init takes the WageInfo passed in the
 * intent and puts its title in the header text. requestData then splits its content string into
 * rows for the adapter. No network call is made here; the intent extra is the only data source.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.WageInfo;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WageDetailActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    GridView mDataListView;

    @Bind(R.id.title_text)
    TextView mTitleText;

    QuickAdapter<WageInfo> mDataQuickAdapter;

    WageInfo wageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wage_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("工资明细");
        init();
    }

    void init() {

        // The caller must put the extra under the key "wageInfo"; this field then feeds both the
        // title and requestData.
        wageInfo=(WageInfo)getIntent().getSerializableExtra("wageInfo");

        mTitleText.setText(wageInfo.title);

        initDataAdapter();

        requestData();
    }

    void initDataAdapter() {
        // The adapter is created only once, so a second call just reattaches the existing one.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WageInfo>(mActivity, R.layout.wage_detail_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, WageInfo item) {
                    helper.setText(R.id.title_text, item.title);
                    helper.setText(R.id.content_text, item.content);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    void requestData() {
        // content holds comma-separated entries: the first is skipped and each later one is
        // label:value. For example "X,Base:3000,Bonus:500" gives two cells, (Base, 3000) and
        // (Bonus, 500). Each entry after the first must contain a colon.
        String[] tempArr=wageInfo.content.split(",");
        List<WageInfo> wageInfos=new ArrayList<>();
        for (int i = 1; i < tempArr.length; i++) {
            String[] itemArr=tempArr[i].split(":");
            WageInfo wageInfo=new WageInfo();
            wageInfo.title=itemArr[0];
            wageInfo.content=itemArr[1];
            wageInfos.add(wageInfo);
        }
        mDataQuickAdapter.addAll(wageInfos);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}
