/*
 * Lists announcements and notices in a ListView, each row with title, time, department,
 * look-state, type, own-post and attachment icons, plus a date header where the day changes from
 * the row above. Each flag is a string compared to a literal, so null or unexpected values fall to
 * the else branch. getView parses the row's time and the previous row's with Joda-Time to compare
 * days. The constructor's list is held by reference; replaceAll and addAll mutate it and notify
 * the ListView.
 */
package com.galvavia.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.bean.InformAnnouncementInfo;
import com.galvavia.school.util.ViewUtils;

import java.util.List;

import org.joda.time.DateTime;

public class NoticeListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<InformAnnouncementInfo> documentInfos;
    private final LayoutInflater mLayoutInflater;

    public NoticeListAdapter(Context context, List<InformAnnouncementInfo> documentInfos) {
        super();
        this.mContext = context;
        this.documentInfos = documentInfos;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return documentInfos.size();
    }

    @Override
    public InformAnnouncementInfo getItem(int i) {
        return documentInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses convertView when offered; every icon below is set in both branches so a recycled row
     * never keeps the previous row's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.notice_list_item, null);
        }
        ImageView headPicIv = (ImageView) convertView.findViewById(R.id.state_iv);
        ImageView typeIv = (ImageView) convertView.findViewById(R.id.type_iv);
        ImageView isMeIv = (ImageView) convertView.findViewById(R.id.is_me_iv);
        ImageView hasFileIv = (ImageView) convertView.findViewById(R.id.has_file_iv);

        TextView titleTv = (TextView) convertView.findViewById(R.id.title_text);
        LinearLayout dateLayout = (LinearLayout) convertView.findViewById(R.id.date_layout);
        TextView timeTv = (TextView) convertView.findViewById(R.id.time_text);
        TextView dateTv = (TextView) convertView.findViewById(R.id.date_text);
        TextView deptTv = (TextView) convertView.findViewById(R.id.publish_add_text);

        InformAnnouncementInfo item = getItem(position);
        titleTv.setText(item.title);

        //是否查看
        if("0".equals(item.islooked)){
            // Only "0" counts as unlooked; null or any other value shows the looked icon.
            headPicIv.setImageResource(R.mipmap.unlook);
        }else{
            headPicIv.setImageResource(R.mipmap.looked);
        }

        //图标 0 公告，1 通知
        if("0".equals(item.type)){
            // Only "0" gets the announcement icon; anything else, null included, gets the notice
            // icon.
            typeIv.setImageResource(R.mipmap.announcement_item_ico);
        }else{
            typeIv.setImageResource(R.mipmap.notice_item_ico);
        }

        //是否自己发布
        if("1".equals(item.isOur)){
            // Only "1" marks the item as one's own post.
            ViewUtils.visible(isMeIv);
        }else{
            ViewUtils.gone(isMeIv);
        }

        //附件
        if("Y".equals(item.isHasFile)){
            // Only "Y" shows the attachment icon.
            ViewUtils.visible(hasFileIv);
        }else{
            ViewUtils.gone(hasFileIv);
        }


        // YYYY-MM-dd hh:mm:ss
        DateTime dateTime = new DateTime(item.time.replace(" ", "T"));
        timeTv.setText(dateTime.toString("HH:mm"));
        String nowItemDate = dateTime.toString("yyyy-MM-dd");
        deptTv.setText(item.dept);


        // Row 0 always shows its date; later rows hide it when the previous row falls on the same
        // day, so headers group correctly only when a day's rows are adjacent.
        if (position != 0) {
            InformAnnouncementInfo beforeItem = getItem(position - 1);
            DateTime beforeItemTime = new DateTime(beforeItem.time.replace(" ", "T"));
            String beforeItemDate = beforeItemTime.toString("yyyy-MM-dd");
            if (beforeItemDate.equals(nowItemDate)) {
                ViewUtils.gone(dateLayout);
            } else {
                ViewUtils.visible(dateLayout);
                dateTv.setText(nowItemDate);
            }
        } else {
            ViewUtils.visible(dateLayout);
            dateTv.setText(nowItemDate);
        }


        return convertView;
    }

    /**
     * Clears and refills the list given to the constructor, which must therefore be mutable.
     */
    public void replaceAll(List<InformAnnouncementInfo> resultList) {
        documentInfos.clear();
        documentInfos.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Appends after existing rows; the first new row's header depends on the last old row's day.
     */
    public void addAll(List<InformAnnouncementInfo> resultList) {
        documentInfos.addAll(resultList);
        notifyDataSetChanged();
    }
}
