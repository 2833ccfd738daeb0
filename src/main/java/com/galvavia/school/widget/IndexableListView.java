package com.galvavia.school.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 带字母索引的列表：开启快速滚动后，索引取自适配器的 SectionIndexer
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        super.setFastScrollEnabled(enabled);
        setFastScrollAlwaysVisible(enabled);
    }
}
