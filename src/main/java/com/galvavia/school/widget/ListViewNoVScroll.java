/*
 * A ListView measured to the full height of all its rows, so it does not scroll by itself and can
 * sit inside another list.
 */
package com.galvavia.school.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不自己滚动的列表：按全部内容的高度测量，可放进另一个列表的头部
 */
public class ListViewNoVScroll extends ListView {

    public ListViewNoVScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure every row; the shift by two keeps the
        // size within MeasureSpec's size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
