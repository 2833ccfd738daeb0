package com.galvavia.school.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.util.ViewUtils;

import java.util.List;

/**
 * 下拉菜单的选项列表，选中项以另一种颜色显示
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mList;
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            int padding = ViewUtils.dp2px(mContext, 12);
            textView.setPadding(padding, padding, padding, padding);
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        textView.setText(mList.get(position));
        textView.setTextColor(mContext.getResources().getColor(position == checkItemPosition ? R.color.black : R.color.gray_t));
        return textView;
    }
}
