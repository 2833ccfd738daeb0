/*
 * Lists the attachments of the document passed as "docDetail", showing a number and name for each.
 * Tapping a row's preview button opens the attachment screen with that file's preview path, file
 * path and name.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvavia.school.BaseActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.bean.OfficeFileInfo;
import com.galvavia.school.sys.ActivityNav;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

/**
 * 附件列表
 */
public class DocumentFileActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView dataListView;
    CommonAdapter<OfficeFileInfo> fileAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("附件列表");
        init();
    }

    void init() {
        DocumentInfo documentInfo = (DocumentInfo) getIntent().getSerializableExtra("docDetail");
        // This is the list the detail screen copied from its server response before opening this
        // screen.
        final ArrayList<OfficeFileInfo> accessory = documentInfo.accessory;
        fileAdapter = new CommonAdapter<OfficeFileInfo>(mActivity, R.layout.document_file_item, accessory) {
            @Override public void convert(ViewHolder holder, final OfficeFileInfo item) {
                String no = "";
                // The row number is found by scanning the whole list, and the last equal element
                // wins: if elements 0 and 2 are equal, both rows show "3.".
                for (int i = 0; i  < accessory.size(); i++) {
                    if (accessory.get(i).equals(item)){
                        no = (i + 1) +".";
                    }
                }

                holder.setText(R.id.file_no_text, no);
                holder.setText(R.id.file_name_text, item.getFileName());
                holder.setOnClickListener(R.id.preview_btn, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Passes both the preview path and the file path, along with the name.
                        ActivityNav.startAccessoryActivity(mActivity,
                                item.getFilePreviewPath(), item.getFilePath(), item.getFileName());
                    }
                });

            }
        };
        dataListView.setAdapter(fileAdapter);
    }
}
