/*
 * Lists documents in a ListView, each row with title, time, unit, a state icon and a date header
 * shown only where the day changes from the row above. getView parses the row's createTime and the
 * previous row's with Joda-Time to compare days. The constructor's list is held by reference and
 * mutated by replaceAll and addAll, which then notify the ListView to rebind.
 */
package com.galvavia.school.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.util.ViewUtils;

import java.util.List;

import org.joda.time.DateTime;

public class DocumentListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<DocumentInfo> documentInfos;
    private final LayoutInflater mLayoutInflater;

    public DocumentListAdapter(Context context, List<DocumentInfo> documentInfos) {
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
    public DocumentInfo getItem(int i) {
        return documentInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.doc_list_item, null);
        }
        ImageView headPicIv = (ImageView) convertView.findViewById(R.id.state_iv);
        TextView titleTv = (TextView) convertView.findViewById(R.id.title_text);
        LinearLayout dateLayout = (LinearLayout) convertView.findViewById(R.id.date_layout);
        TextView timeTv = (TextView) convertView.findViewById(R.id.time_text);
        TextView dateTv = (TextView) convertView.findViewById(R.id.date_text);
        TextView unitTv = (TextView) convertView.findViewById(R.id.unit_text);

        DocumentInfo item = getItem(position);
        titleTv.setText(item.title);
        // YYYY-MM-dd hh:mm:ss
        DateTime dateTime = new DateTime(item.createTime.replace(" ", "T"));
        timeTv.setText(dateTime.toString("HH:mm"));
        String nowItemDate = dateTime.toString("yyyy-MM-dd");
        unitTv.setText(item.unit);

        // Only state 1 gets the undo icon; every other value, 0 included, shows done.
        if (item.state == 1) {
            headPicIv.setImageResource(R.mipmap.undo);
        } else {
            headPicIv.setImageResource(R.mipmap.done);
        }


        //状态，Y代表已查阅，N未查阅
        if ("N".equals(item.viewState)) {
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if ("Y".equals(item.viewState)) {
            titleTv.setTypeface(Typeface.DEFAULT);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.gray_t));
        }

        // Row 0 always shows its date; later rows show it only when the day differs from the
        // previous row, so each day gets one header only if its rows are adjacent.
        if (position != 0) {
            DocumentInfo beforeItem = getItem(position - 1);
            String beforeItemDate = new DateTime(beforeItem.createTime.replace(" ", "T")).toString("yyyy-MM-dd");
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
     * Refills the adapter's own list instead of swapping the reference, so that list must support
     * clear and addAll.
     */
    public void replaceAll(List<DocumentInfo> resultList) {
        documentInfos.clear();
        documentInfos.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * The first appended row compares its day with the last existing row, so no second header
     * appears across the join when they share a day.
     */
    public void addAll(List<DocumentInfo> resultList) {
        documentInfos.addAll(resultList);
        notifyDataSetChanged();
    }
}
